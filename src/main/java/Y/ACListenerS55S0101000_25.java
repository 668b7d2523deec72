/*
 * Both click kinds run the same steps. Each sets the shared enter-from value to the top-icon
 * source, hands the click to the tab item, then logs the click with the stored position and the
 * tab's tag.
 */
package Y;

import X.EnterFromHelper;
import X.EnterSource7;
import X.TabBadgeShower;
import X.TabItem9;

import android.view.View;

public class ACListenerS55S0101000_25 implements View.OnClickListener {
    public final int kind;
    public Object host;
    public int position;

    /**
     * Takes a tab item but stores it as Object, so each handler casts it back.
     */
    public ACListenerS55S0101000_25(TabItem9 host, int position, int kind) {
        this.kind = kind;
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                onClick$0((ACListenerS55S0101000_25) this, view);
                return;
            case 1:
                onClick$1((ACListenerS55S0101000_25) this, view);
                return;
            default:
                return;
        }
    }

    public static final void onClick$0(ACListenerS55S0101000_25 listener, View self) {
        // Set before the tab handles the click, so any code the tab runs there sees the top-icon
        // source.
        EnterFromHelper.enterFrom = EnterSource7.CLICK_TOP_ICON.getValue();
        ((TabItem9) listener.host).onIconClick(self);
        String tag = ((TabItem9) listener.host).getTag();
        // A null tag is logged as an empty string.
        TabBadgeShower.logClick(listener.position, tag == null ? "" : tag);
    }

    public static final void onClick$1(ACListenerS55S0101000_25 listener, View self) {
        EnterFromHelper.enterFrom = EnterSource7.CLICK_TOP_ICON.getValue();
        ((TabItem9) listener.host).onIconClick(self);
        String tag = ((TabItem9) listener.host).getTag();
        TabBadgeShower.logClick(listener.position, tag == null ? "" : tag);
    }
}
