/*
 * Factory specialized to reused assems typed by a PagingMarker subtype, with no members.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedAssem;

public final class ReusedAssemBinding extends BaseReusedAssemFactory<ReusedAssem<? extends PagingMarker>> {
}
