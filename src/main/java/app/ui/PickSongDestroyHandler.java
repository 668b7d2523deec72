/*
 * Runs cleanup when the node is destroyed, with kind choosing what happens. Kind 0 logs that the
 * pick-song page closed and asks the effect service to resume background music. Kind 1 does
 * nothing, and other kinds use KitLinkedNode's own onDestroy.
 */
package app.ui;

import com.bytedance.android.live.effect.api.IEffectService;

public class PickSongDestroyHandler extends KitLinkedNode {

    public final int kind;


    public PickSongDestroyHandler(int kind) {
        this.kind = kind;
    }

    public static final void onDestroy0(PickSongDestroyHandler slf) {
        LiveLogger.info("LetsDanceAnchorWidget", "pick song page closed via onDestroy");
        IEffectService service = ServiceRegistry.getService(IEffectService.class);
        service.resumeBGM();
    }

    public static final void onDestroy1(PickSongDestroyHandler slf) {
    }

    @Override
    public final void onDestroy() {

        switch (this.kind) {
            case 0:
                onDestroy0(this);
                return;
            case 1:
                onDestroy1(this);
                return;
            default:
                super.onDestroy();
                return;
        }
    }

}
