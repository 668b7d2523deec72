/*
 * Immutable invite page settings: title, nav bar config, page size, a selectable flag and a
 * FanGroupBuildParam. The six-argument constructor takes a mask whose set bits replace the
 * matching arguments with defaults; the no-argument constructor passes 31, all five bits, so every
 * field takes its default.
 */
package app.ui;

public final class InviteParams implements MarkerInterfaceA {
    public final String title;
    public final FanGroupNavBarConfig navBarConfig;
    public final int pageSize;
    public final boolean selectable;
    public final FanGroupBuildParam buildParam;

    // Bits of the mask select which arguments fall back to their defaults.
    public InviteParams(String str, FanGroupNavBarConfig config, int i, boolean z, FanGroupBuildParam param, int i2) {
        String str2;
        FanGroupNavBarConfig config2;
        int i4;
        boolean z3;
        FanGroupBuildParam param2;
        // Bit 0x10 builds a fresh default FanGroupBuildParam stamped with the current time; bits
        // 1, 2, 4 and 8 default title to "", config to null, pageSize to 12 and selectable to
        // false. For example, mask 4 keeps every argument but forces pageSize to 12.
        if ((i2 & 0x10) != 0) {
            param2 = new FanGroupBuildParam("", "", 1, "", AccessCriteriaType.UNKNOWN.getValue(), AccessCriteriaType.UNKNOWN.getValue(), null, ChatRoomType.CHAT_ROOM.getValue(), SceneType3.DEFAULT.getValue(), "", 0, false, false, PanelPageStyle.DEFAULT.getValue(), System.currentTimeMillis(), false, false, null, null, null, null);
        } else {
            param2 = param;
        }
        if ((i2 & 1) != 0) {
            str2 = "";
        } else {
            str2 = str;
        }
        if ((i2 & 2) != 0) {
            config2 = null;
        } else {
            config2 = config;
        }
        if ((i2 & 4) != 0) {
            i4 = 12;
        } else {
            i4 = i;
        }
        if ((i2 & 8) != 0) {
            z3 = false;
        } else {
            z3 = z;
        }
        this.title = str2;
        this.navBarConfig = config2;
        this.pageSize = i4;
        this.selectable = z3;
        this.buildParam = param2;
    }

    public InviteParams() {
        this(null, null, 0, false, null, 31);
    }
}
