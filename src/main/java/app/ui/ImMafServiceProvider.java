/*
 * A no-argument function that reads IMContactApi's companion and then returns the ImMafService
 * from ContactServiceHolder's instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;

import kotlin.jvm.functions.Function0;

public final class ImMafServiceProvider extends Lambda implements Function0 {
    public ImMafServiceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        IMContactApi.Companion.getClass();
        return ContactServiceHolder.getInstance().getImMafService();
    }
}
