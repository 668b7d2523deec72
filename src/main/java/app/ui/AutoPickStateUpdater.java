/*
 * Reducer that turns the current AutoPickPanelState into a copy carrying the captured tags, asset
 * count, creation id and shoot way. It sets the panel mode from whether the bound component
 * currently holds an error.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.autopick.component.sheet.AutoPickPanelComponent;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AutoPickStateUpdater extends Lambda implements Function1 {
    public final AutoPickPanelComponent $component;
    public final String $creationId;
    public final PickResult $pickResult;
    public final String $shootWay;
    /**
     * Stored as the list itself; only its reference is passed into the new state.
     */
    public final List<String> $tags;
    public final boolean $useCurrentTime;

    public AutoPickStateUpdater(List<String> list, PickResult pickResult, String str, String str2, boolean z, AutoPickPanelComponent component) {
        super(1);
        this.$tags = list;
        this.$pickResult = pickResult;
        this.$creationId = str;
        this.$shootWay = str2;
        this.$useCurrentTime = z;
        this.$component = component;
    }

    @Override
    public final Object invoke(Object obj) {
        AutoPickPanelState autoPickPanelState = (AutoPickPanelState) obj;
        // With useCurrentTime set, a fresh uptime stamp replaces the token, so the new state
        // differs from the old one even when every other value matches; otherwise the previous
        // token is kept.
        long repickDoneToken = this.$useCurrentTime ? SystemClock.uptimeMillis() : autoPickPanelState.repickDoneToken;
        // The error is read when invoke runs, not when the reducer is built, so it reflects the
        // component's state at that moment.
        ClipError errorType = this.$component.errorType;
        // A null error gives CONTENT mode with a null error; a non-null error gives ERROR mode
        // carrying that error. Only the size of pickResult.assets is kept, not the assets.
        return AutoPickPanelState.copyWith$default(autoPickPanelState, null, this.$tags, this.$pickResult.assets.size(), this.$creationId, this.$shootWay, repickDoneToken, errorType == null ? PanelMode2.CONTENT : PanelMode2.ERROR, errorType, null, null, 769);
    }
}
