/*
 * Generic base for card holders that inflate a layout, bind a data model into it and expose the
 * resulting view. inflateCard picks a light or dark themed inflater from the theme string,
 * inflates the layout from getLayoutId2, and then calls bindData, which subclasses extend.
 * bindData stores the view and data. When the data is a widget carrying an action, bindData also
 * posts a CardActionRunnable built from that action on the view.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bytedance.pipo.stellar.base.model.BaseWidgetDO;
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO;

import app.ui.click2.CardActionRunnable;

import kotlin.text.u;

public abstract class BaseCardHolder<D> implements CardHolder3 {
    public D cardData;
    /**
     * Supplies the action handler and tracking parameters that subclasses read; this class never
     * assigns it.
     */
    public CardContext5 cardInfo;
    public View view;

    public void bindData(View view, D data, CardTheme cardTheme) {
        this.view = view;
        this.cardData = data;
        if (data instanceof BaseWidgetDO) {
            BaseWidgetDO baseWidgetDO = (BaseWidgetDO) data;
            if (baseWidgetDO != null) {
                StellarActionDO action = baseWidgetDO.getAction();
                if (action != null) {
                    ViewUtils5.post(new CardActionRunnable(data, baseWidgetDO, this, action, 2), view);
                }
            }
        }
    }

    @Override // app.ui.CardHolder3
    public View getView() {
        return this.view;
    }

    public final View inflateCard(Context context, D data, String cardTheme) {
        if (cardTheme != null) {
            // useDark is true for the DARK value. Otherwise it is true only when the device is not
            // in dark mode and the check against OPPOSITE passes. For example, OPPOSITE inflates
            // dark on a light-mode device and light on a dark-mode one.
            boolean useDark = u.LJIJ(cardTheme, CardTheme.DARK.getValue(), true);
            if (!useDark) {
                useDark = (ThemeUtils.isDarkMode(context) || !u.LJIJ(cardTheme, CardTheme.OPPOSITE.getValue(), true)) ? false : true;
            }
            View layout = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(new ThemedContext(context, ThemeContextFactory.create(useDark))), getLayoutId2(), null, false);
            CardTheme.Companion cardThemeCompanion = CardTheme.Companion;
            String cardTheme2 = cardTheme;
            cardThemeCompanion.getClass();
            // The theme string is also converted to a CardTheme so subclasses get it during
            // binding.
            bindData(layout, data, ThemeModeResolver.fromValue(cardTheme2));
            return layout;
        } else {
            // With no theme string, the layout is inflated with the plain context and bound with a
            // null theme.
            LayoutInflater inflater = ViewUtils5.getLayoutInflater(context);
            View layout = ViewUtils5.inflateLayout(getLayoutId2(), inflater, null);
            bindData(layout, data, null);
            return layout;
        }
    }

    public abstract int getLayoutId2();

    @Override
    public void release() {
    }
}
