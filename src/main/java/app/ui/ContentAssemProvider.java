/*
 * Adds to ConfigSource4 a getter for the AssemType of a reused content assem.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;

public interface ContentAssemProvider extends ConfigSource4 {

    AssemType<? extends ReusedUIContentAssem<? extends PagingMarker>> getContentSource();
}
