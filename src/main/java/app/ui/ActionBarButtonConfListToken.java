/*
 * Empty subclass whose generic superclass records the full type List<? extends
 * ActionBarButtonConfBusiness>.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.actionbar.ActionBarButtonConfBusiness;

import java.util.List;

public final class ActionBarButtonConfListToken extends TypeToken3<List<? extends ActionBarButtonConfBusiness>> {
}
