/*
 * Mutable holder for one MixUseReusedContainer, null until assigned.
 */
package app.ui;

import com.bytedance.assem.arch.reused.proxy.MixUseReusedContainer;

public final class ReusedContainerHolder {
    public MixUseReusedContainer container;
}
