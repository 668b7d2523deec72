/*
 * One-shot LiveData observer that waits for the one-click-login status to leave NOT_READY and then
 * decides how the save-info flow continues for a scene. When the status settles, it detaches every
 * observer the activity holds on that LiveData, so it never fires again. If auto-login is off, it
 * hands off to DialogFlag2.proceedAfterLoginCheck. Otherwise it runs onLoggedIn and clears
 * DialogFlag2.isChecking.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OneClickLoginObserver<T> implements Observer {
    public final HostActivity activity;
    public final Function0<Unit> onFailure;
    public final Function0<Unit> onLoggedIn;
    public final String scene;
    public final IOneClickLoginService service;

    public OneClickLoginObserver(IOneClickLoginService iOneClickLoginService, HostActivity c, Function0<Unit> function0, String str, Function0<Unit> function02) {
        this.service = iOneClickLoginService;
        this.activity = c;
        this.onLoggedIn = function0;
        this.scene = str;
        this.onFailure = function02;
    }

    @Override
    public final void onChanged(Object obj) {
        if (obj != LoadState28.NOT_READY) {
            // LiveData removeObservers removes all observers tied to this lifecycle owner, not
            // just this one.
            this.service.getLoginStatusLiveData().removeObservers(this.activity);
            if (!this.service.isAutoLoginEnabled()) {
                DialogFlag2 flag = DialogFlag2.INSTANCE;
                String str = this.scene;
                Function0<Unit> function0 = this.onFailure;
                Function0<Unit> function02 = this.onLoggedIn;
                flag.getClass();
                // The argument order is scene, onFailure, then onLoggedIn.
                DialogFlag2.proceedAfterLoginCheck(str, function0, function02);
                return;
            }
            this.onLoggedIn.invoke();
            DialogFlag2.isChecking = false;
        }
    }
}
