/*
 * Holds what every component needs to build its view: context, shared parameters, card type and
 * its component description; subclasses implement createView.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.dto.PdpComponent;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.dto.PdpComponentAction;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class PdpComponentBase<T> {

    public final Context context;

    public final Map<String, Object> parameters;
    public final Integer cardType;
    public final PdpComponent component;
    /**
     * Both callbacks are public and stay null until some caller assigns them.
     */
    public Function2<? super View, ? super String, Unit> eventListener;
    public ThreeArgCallback<? super View, ? super PdpComponentAction, ? super String, Unit> actionHandler;

    public PdpComponentBase(Context context, Map<String, ? extends Object> map, Integer cardType, PdpComponent component) {
        this.context = context;
        this.parameters = (Map<String, Object>) map;
        this.cardType = cardType;
        this.component = component;
    }

    /**
     * May return null; addComponents skips a null view.
     */
    public abstract View createView();
}
