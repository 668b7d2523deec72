/*
 * Element spec for a layout resource that binds itself to ElementIds.defaultGroups during
 * construction.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

public class AttachableElementSpec extends GroupableElementSpecImpl {

    public AttachableElementSpec(int layoutResource) {
        super(layoutResource);
        bindGroups(ElementIds.defaultGroups);
    }
}
