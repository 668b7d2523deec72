/*
 * Maps one argument to a result by switching on $t, which is fixed at construction. Cases 0, 8 and
 * 14 take a ParamBuilder and add an AObjectS395S0100000_34 action built from the shared
 * PageConfigHolder.defaultFactory, with ints 0, 19 and 26. Cases 9 to 13 add an
 * AObjectS77S0000000_34 action with ints 4, 1, 2, 3 and 5. Cases 1 to 5, 7 and 15 pass an Integer,
 * a CameraController5 or an AdAuthParams to a static lookup and return its result. Case 6 returns
 * Unit, and any $t above 15 returns null.
 */
package Y;

import X.ActionContext7;
import X.AdAuthParams;
import X.BarOptionsFactory;
import X.CameraController5;
import X.ListHelper3;
import X.PageConfigHolder;
import X.ParamBuilder;

import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.kids.choosemusic.activity.MusicDetailListActivity;
import com.ss.android.ugc.aweme.shortvideo.ui.component.ComponentFactory;
import com.ss.android.ugc.trill.setting.PushSettingActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AObjectS145S0000000_34 implements Function1 {
    // Selects which of the grouped lambda bodies invoke runs.
    public final int $t;

    public AObjectS145S0000000_34(int i) {
        this.$t = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$t) {
            case 0:
                ParamBuilder paramBuilder = (ParamBuilder) obj;
                String pageId = MusicDetailListActivity._pnsPageId;
                BarOptionsFactory barOptionsFactory = PageConfigHolder.defaultFactory;
                // A null shared factory throws NullPointerException here, so no action is added to
                // the builder in that case.
                Objects.requireNonNull(barOptionsFactory);
                paramBuilder.addAction(new AObjectS395S0100000_34(barOptionsFactory, 0));
                // The builder is changed in place, and this case gives the caller null rather than
                // Unit.
                return null;
            case 1:
                // The cast throws ClassCastException for a non-Integer argument, while a null
                // argument passes the cast and reaches the lookup as null.
                return ActionContext7.actionFor((Integer) obj);
            case 2:
                return ListHelper3.resolveIndex((Integer) obj);
            case 3:
                return ActionContext7.spanFor((Integer) obj);
            case 4:
                return ActionContext7.cardFor((Integer) obj);
            case 5:
                return ActionContext7.tabFor((Integer) obj);
            case 6:
                // Returns Unit without reading the argument.
                return Unit.INSTANCE;
            case 7:
                return ComponentFactory.createComponent((CameraController5) obj);
            case 8:
                ParamBuilder paramBuilder2 = (ParamBuilder) obj;
                String pageId2 = com.ss.android.ugc.aweme.choosemusic.activity.MusicDetailListActivity._pnsPageId;
                BarOptionsFactory barOptionsFactory2 = PageConfigHolder.defaultFactory;
                Objects.requireNonNull(barOptionsFactory2);
                // Same shape as case 0, but the action gets the int 19.
                paramBuilder2.addAction(new AObjectS395S0100000_34(barOptionsFactory2, 19));
                return null;
            case 9:
                ParamBuilder paramBuilder3 = (ParamBuilder) obj;
                String pageId3 = DetailActivity._pnsPageId;
                // Cases 9 through 13 differ only in the int given to AObjectS77S0000000_34 and in
                // what they return.
                paramBuilder3.addAction(new AObjectS77S0000000_34(4));
                return null;
            case 10:
                ParamBuilder paramBuilder4 = (ParamBuilder) obj;
                String pageId4 = DetailActivity._pnsPageId;
                paramBuilder4.addAction(new AObjectS77S0000000_34(1));
                return null;
            case 11:
                ParamBuilder paramBuilder5 = (ParamBuilder) obj;
                String pageId5 = DetailActivity._pnsPageId;
                paramBuilder5.addAction(new AObjectS77S0000000_34(2));
                // Unlike the cases around it, this one returns Unit.INSTANCE, so a caller checking
                // the result sees a non-null value.
                return Unit.INSTANCE;
            case 12:
                ParamBuilder paramBuilder6 = (ParamBuilder) obj;
                String pageId6 = DetailActivity._pnsPageId;
                paramBuilder6.addAction(new AObjectS77S0000000_34(3));
                return null;
            case 13:
                ParamBuilder paramBuilder7 = (ParamBuilder) obj;
                String pageId7 = DetailActivity._pnsPageId;
                paramBuilder7.addAction(new AObjectS77S0000000_34(5));
                return null;
            case 14:
                ParamBuilder paramBuilder8 = (ParamBuilder) obj;
                String pageId8 = PushSettingActivity._pnsPageId;
                BarOptionsFactory barOptionsFactory3 = PageConfigHolder.defaultFactory;
                Objects.requireNonNull(barOptionsFactory3);
                // Same shape as case 0, with the int 26.
                paramBuilder8.addAction(new AObjectS395S0100000_34(barOptionsFactory3, 26));
                return null;
            case 15:
                // Returns whatever PushSettingActivity.toggleChecked gives for the AdAuthParams.
                return PushSettingActivity.toggleChecked((AdAuthParams) obj);
            default:
                return null;
        }
    }
}
