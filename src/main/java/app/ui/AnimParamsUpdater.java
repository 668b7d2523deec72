/*
 * One-argument function that copies a captured fraction, flag and page height, plus five values
 * from a FlexibleSheetAssem, into a sheet state object and returns that same object.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.flexible.FlexibleSheetAssem;

import kotlin.jvm.functions.Function1;

public final class AnimParamsUpdater extends Lambda implements Function1 {
    public final BooleanRef flagRef;
    public final float fraction;
    public final FlexibleSheetAssem sheet;
    public final int pageHeight;
    public AnimParamsUpdater(float fraction, BooleanRef flagRef, int pageHeight, FlexibleSheetAssem sheet) {
        super(1);
        this.fraction = fraction;
        this.flagRef = flagRef;
        this.pageHeight = pageHeight;
        this.sheet = sheet;
    }

    @Override
    public Object invoke(Object source) {
        // The cast throws ClassCastException for any other argument type. The state is changed in
        // place, flagRef is read at call time rather than at construction, and statusBarHeight and
        // navBarHeight take the sheet's lastState and bottomPadding.
        SourceDefaultKeyListenerA state = (SourceDefaultKeyListenerA) source;
        state.fraction = fraction;
        state.flag = flagRef.element;
        FlexibleAnimParams params = state.animParams;
        params.pageHeight = pageHeight;
        params.forceExpandThreshold = sheet.minScale;
        params.navBarShowThreshHold = sheet.maxScale;
        params.sheetHandleHeight = sheet.topInset;
        params.statusBarHeight = sheet.lastState;
        params.navBarHeight = sheet.bottomPadding;
        return state;
    }
}
