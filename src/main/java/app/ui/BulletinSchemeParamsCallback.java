/*
 * Receives scheme parameters, marks the widget's preview as not ready and resolves the board
 * entrance. It then launches PreviewBulletinEditCoroutine2 with the map in the widget's lifecycle
 * scope.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BulletinSchemeParamsCallback extends LambdaBase implements Function1<Map<String, String>, Unit> {
    public final PreviewBulletinEditWidget widget;

    public BulletinSchemeParamsCallback(PreviewBulletinEditWidget previewBulletinEditWidget) {
        super(1);
        this.widget = previewBulletinEditWidget;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Map<String, String> map) {
        // A null or empty map returns early and leaves isPreviewReady and boardEntrance unchanged.
        if (map == null || map.isEmpty()) {
            return Unit.INSTANCE;
        }
        this.widget.isPreviewReady = false;
        String str2 = map.get("show_entrance");
        // Entrance priority is show_entrance, then enter_from, then the widget's current
        // boardEntrance; for example, a map with only enter_from="x" gives "x".
        if (str2 == null && (str2 = map.get("enter_from")) == null) {
            str2 = this.widget.boardEntrance;
        }
        this.widget.boardEntrance = str2;
        CoroutineLauncher6.launch$default(LifecycleOwnerKt.getLifecycleScope(this.widget), null, null, new PreviewBulletinEditCoroutine2(this.widget, map, null), 3);
        return Unit.INSTANCE;
    }
}
