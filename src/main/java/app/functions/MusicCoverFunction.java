/*
 * Case 0 loads a music cover into an ImageView for a music tab fragment and gives the view a right
 * margin. Case 1 wraps a service client, a request and a callback into a new
 * ServiceCallbackFunction with id 1. Other ids return null.
 */
package app.functions;

import app.ui.DensityUtils9;
import app.ui.ImageRequestFactory4;
import app.ui.ImageScaleType;
import app.ui.LightenImageRequestBuilder;
import app.ui.ServiceClient;
import app.ui.ServiceRequest;
import app.ui.ThemeAttrResolver2;
import app.ui.ViewUtils5;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.kids.choosemusic.fragment.BaseNewMusicTabFragment;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public class MusicCoverFunction implements Function1 {
    public final int id;
    public Object first;
    public Object second;

    public MusicCoverFunction(Object obj, Object obj2, int i) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    // id selects which of the merged lambda bodies runs
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        if (i == 0) {
            BaseNewMusicTabFragment baseNewMusicTabFragment = (BaseNewMusicTabFragment) this.first;
            MusicModel musicModel = (MusicModel) this.second;
            ImageView imageView = (ImageView) obj;
            String str = BaseNewMusicTabFragment.TAG;
            // Prefers the premium picture, then the big one. When both are empty the result is an
            // empty string and the view is left untouched.
            String picPremium = !TextUtils.isEmpty(musicModel.getPicPremium()) ? musicModel.getPicPremium() : !TextUtils.isEmpty(musicModel.getPicBig()) ? musicModel.getPicBig() : "";
            if (!TextUtils.isEmpty(picPremium)) {
                // The same theme colour serves as placeholder and as error placeholder, so the
                // view shows a flat colour while loading and on failure.
                ColorDrawable colorDrawable = new ColorDrawable(ThemeAttrResolver2.resolveColor(R.attr.bu, baseNewMusicTabFragment.getContext()).intValue());
                LightenImageRequestBuilder builder = ImageRequestFactory4.load(picPremium);
                builder.target = imageView;
                builder.scaleType = ImageScaleType.CENTER_CROP;
                builder.placeholder = colorDrawable;
                builder.errorPlaceholder = colorDrawable;
                ViewUtils5.loadImage(builder);
                // The cast needs the view's layout params to be MarginLayoutParams. The 8 dp right
                // margin is set only when a cover URL exists.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                marginLayoutParams.rightMargin = DensityUtils9.dpToPx(8.0d);
                ViewUtils5.applyMarginLayoutParams(imageView, marginLayoutParams);
            }
            return null;
        } else if (i == 1) {
            ServiceClient client = (ServiceClient) this.first;
            ServiceRequest request = (ServiceRequest) this.second;
            Function1 function1 = (Function1) obj;
            // Nothing runs here. The returned ServiceCallbackFunction holds the client, request
            // and callback for its own invoke.
            return new ServiceCallbackFunction(client, request, function1, 1);
        } else {
            return null;
        }
    }
}
