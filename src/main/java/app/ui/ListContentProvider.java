/*
 * Adds to ConfigSource4 a getter for a UI content assem type.
 */
package app.ui;

import com.bytedance.assem.arch.view.UIContentAssem;

public interface ListContentProvider extends ConfigSource4 {

    AssemType<? extends UIContentAssem> getListSource();
}
