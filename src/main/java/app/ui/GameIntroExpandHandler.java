/*
 * Reacts to a boolean emitted for a GameIntroCardAssem by swapping the text in its introText view
 * between two sources and relabelling its translateHint view. A true value shows the view model's
 * rawIntro with expandLabel. A false value shows the introduction from the current state's card
 * data with collapseLabel. In both cases blank lines are filtered out, and
 * updateTranslateVisibility runs between the text change and the label change. The first argument
 * is ignored.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.common.model.GameInfoCardModel;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.gameintro.GameIntroCardAssem;
import com.bytedance.android.livesdk.game.model.GameStationGameInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GameIntroExpandHandler extends LambdaBase implements Function2<Object, Boolean, Unit> {
    public final GameIntroCardAssem assem;

    public GameIntroExpandHandler(GameIntroCardAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Object source, Boolean bool) {
        Boolean bool2 = bool;
        // A null value leaves every view unchanged.
        if (bool2 != null) {
            GameIntroCardAssem gameIntroCardAssem = this.assem;
            if (bool2.booleanValue()) {
                TextView textView = gameIntroCardAssem.introText;
                // Each view may not be bound yet, so each one is null-checked and skipped on its
                // own.
                if (textView != null) {
                    textView.setText(gameIntroCardAssem.filterBlankLines(gameIntroCardAssem.getViewModel().rawIntro));
                }
                gameIntroCardAssem.updateTranslateVisibility();
                TextView textView2 = gameIntroCardAssem.translateHint;
                if (textView2 != null) {
                    textView2.setText(gameIntroCardAssem.expandLabel);
                }
            } else {
                TextView textView3 = gameIntroCardAssem.introText;
                if (textView3 != null) {
                    GameInfoCardModel gameInfoCardModel = ((GameIntroAssemState) gameIntroCardAssem.getViewModel().getState()).cardData;
                    GameStationGameInfo gameStationGameInfo;
                    String str;
                    // A missing cardData, gameInfo or introduction falls back to an empty string,
                    // so filterBlankLines gets a non-null string on this path.
                    String filterBlankLines = gameIntroCardAssem.filterBlankLines((gameInfoCardModel == null || (gameStationGameInfo = gameInfoCardModel.gameInfo) == null || (str = gameStationGameInfo.introduction) == null) ? "" : str);
                    textView3.setText(filterBlankLines);
                }
                gameIntroCardAssem.updateTranslateVisibility();
                TextView textView4 = gameIntroCardAssem.translateHint;
                if (textView4 != null) {
                    textView4.setText(gameIntroCardAssem.collapseLabel);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
