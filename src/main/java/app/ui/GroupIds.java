/*
 * Three runtime-generated group ids, plus a helper that registers a groupable element bound to a
 * fixed trio of groups.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;
import com.bytedance.ies.sdk.widgets.MultiElementSpecImpl;

public final class GroupIds {
    public static final int groupOne = View.generateViewId();
    public static final int groupTwo = View.generateViewId();
    public static final int groupThree = View.generateViewId();

    public static final void registerGroupedElement(MultiElementSpecImpl<? extends MultiElementSpecImpl<?>> multiElementSpecImpl, int i2) {
        GroupableElementSpecImpl groupableElementSpecImpl = new GroupableElementSpecImpl(i2);
        // The trio is groupOne with GroupKeyC.viewIdOne and viewIdThree; TabLayerSpec binds many
        // of its elements to the same trio by hand before adding further groups.
        groupableElementSpecImpl.bindGroups(ListUtils.asList(Integer.valueOf(groupOne), Integer.valueOf(GroupKeyC.viewIdOne), Integer.valueOf(GroupKeyC.viewIdThree)));
        multiElementSpecImpl.registerElement(groupableElementSpecImpl);
    }
}
