/*
 * Returns the init hook from InitImpl.LIZ(). ServiceRegistry17 runs this hook before it retries a
 * failed service lookup.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.impl.InitImpl;
import com.bytedance.effectcreatormobile.infrastructure.spi.IInit;

public final class InitHolder {
    public static final IInit getInit() {
        return InitImpl.LIZ();
    }
}
