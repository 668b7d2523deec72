/*
 * Holds six callbacks for a profile video list and permission flows, chosen by id and run with the
 * captured first and second. Cases 0 and 1 style a TuxButton the same way and differ only in its
 * text and in the code given to its ProfileClickListener. Case 2 hands a banner model and
 * presenter to the list adapter. Cases 3 and 4 report the time since a stored start time together
 * with a cert token, and case 5 reports a result with that token. Unknown ids return null.
 */
package app.functions;

import app.ui.ConversionCallbackSystem;
import app.ui.ErrorReporter5;
import app.ui.FeedPresenter;
import app.ui.LocationController2;
import app.ui.LocationPermissionCallback4;
import app.ui.ProfileAwemeAdapter;
import app.ui.SearchCSIBannerItemModel;
import app.ui.TriggerType4;
import app.ui.TuxButton;
import app.ui.ViewUtils5;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.bytedance.bpea.basics.Cert;
import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwemeProfileFunction implements Function1 {
    public final int id;
    public Object first;
    public Object second;

    public AwemeProfileFunction(Object obj, Object obj2, int i) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    // id selects which of the merged lambda bodies runs
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        if (i == 0) {
            AwemeListFragmentImpl awemeListFragmentImpl = (AwemeListFragmentImpl) this.first;
            Context context = (Context) this.second;
            TuxButton tuxButton = (TuxButton) obj;
            tuxButton.setText(context.getString(R.string.rao));
            tuxButton.setButtonVariant(1);
            tuxButton.setButtonSize(1);
            ViewGroup.LayoutParams layoutParams = tuxButton.getLayoutParams();
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the button sizes to its text. The
            // changed params are then applied back through ViewUtils5.applyLayoutParams.
            layoutParams.width = -2;
            ViewUtils5.applyLayoutParams(tuxButton, layoutParams);
            // The listener gets the fragment and a code that differs from case 1's, so clicks on
            // the two buttons can be told apart.
            ViewUtils5.setClickListener(tuxButton, new ProfileClickListener(awemeListFragmentImpl, 152));
            return null;
        } else if (i == 1) {
            AwemeListFragmentImpl awemeListFragmentImpl = (AwemeListFragmentImpl) this.first;
            Context context = (Context) this.second;
            TuxButton tuxButton = (TuxButton) obj;
            tuxButton.setText(context.getString(R.string.rag));
            tuxButton.setButtonVariant(1);
            tuxButton.setButtonSize(1);
            ViewGroup.LayoutParams layoutParams = tuxButton.getLayoutParams();
            layoutParams.width = -2;
            ViewUtils5.applyLayoutParams(tuxButton, layoutParams);
            ViewUtils5.setClickListener(tuxButton, new ProfileClickListener(awemeListFragmentImpl, 151));
            return null;
        } else if (i == 2) {
            AwemeListFragmentImpl awemeListFragmentImpl = (AwemeListFragmentImpl) this.first;
            FeedPresenter feedPresenter = (FeedPresenter) this.second;
            SearchCSIBannerItemModel searchCSIBannerItemModel = (SearchCSIBannerItemModel) obj;
            ProfileAwemeAdapter profileAwemeAdapter = awemeListFragmentImpl.adapter;
            // With no adapter yet the banner is dropped, and nothing is kept for a later call.
            if (profileAwemeAdapter == null) {
                return null;
            }
            try {
                // The presenter is stored on every call, even when the banner is unchanged.
                profileAwemeAdapter.listConfig = feedPresenter;
                // This is a reference comparison. Only a different banner object rebuilds
                // displayItems and notifies the adapter, so passing the same model again avoids a
                // full refresh. Passing null after a banner also counts as a change.
                if (profileAwemeAdapter.bannerItem != searchCSIBannerItemModel) {
                    profileAwemeAdapter.bannerItem = searchCSIBannerItemModel;
                    profileAwemeAdapter.displayItems = profileAwemeAdapter.buildDisplayItems();
                    profileAwemeAdapter.notifyDataSetChanged();
                }
                return null;
            } catch (Exception e) {
                ErrorReporter5.report(e);
                return null;
            }
        } else if (i == 3) {
            ConversionCallbackSystem callbackSystem = (ConversionCallbackSystem) this.first;
            Cert cert = (Cert) this.second;
            // For the difference to mean anything, startTime must come from
            // SystemClock.uptimeMillis. For example, a start of 1000 and a current value of 1350
            // reports 350 ms.
            long elapsed = SystemClock.uptimeMillis() - callbackSystem.startTime;
            String token = cert.certToken();
            // A null token is reported as the literal "unknown" rather than null.
            String certToken = token == null ? "unknown" : token;
            TriggerType4.reportDuration(elapsed, certToken, "open_settings", (String) obj);
            return Unit.INSTANCE;
        } else if (i == 4) {
            LocationPermissionCallback4 permissionCallback = (LocationPermissionCallback4) this.first;
            Cert cert = (Cert) this.second;
            // Same timing report as case 3, but measured from the permission callback's start
            // time.
            long elapsed = SystemClock.uptimeMillis() - permissionCallback.startTime;
            String token = cert.certToken();
            String certToken = token == null ? "unknown" : token;
            TriggerType4.reportDuration(elapsed, certToken, "open_settings", (String) obj);
            return Unit.INSTANCE;
        } else if (i == 5) {
            Cert cert = (Cert) this.first;
            LocationController2 controller = (LocationController2) this.second;
            String token = cert.certToken();
            String certToken = token == null ? "unknown" : token;
            // Reports without timing. The source is derived from the controller, and the argument
            // is passed through as the result string.
            TriggerType4.reportResult(TriggerType4.sourceOf(controller), certToken, (String) obj);
            return Unit.INSTANCE;
        } else {
            return null;
        }
    }
}
