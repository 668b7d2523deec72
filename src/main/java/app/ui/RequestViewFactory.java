/*
 * Inflates a request prompt and fills it according to RequestType2. The permission request shows a
 * title, a subtitle and two labeled buttons. The turn-on request shows one title in font 33, hides
 * the subtitle and secondary button, and gives the primary button an icon layout. Each button's
 * listener is built with the caller's callback and the root view, and an attach listener schedules
 * delayed work on the two images.
 */
package app.ui;

import Y.ACListenerS105S0200000_5;
import Y.ACListenerS131S0100000_12;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RequestViewFactory {

    public static final View create(
            Context context,
            RequestType2 requestType,
            Function2<? super View, ? super View, Unit> onSecondaryClick,
            Function2<? super View, ? super View, Unit> onPrimaryClick
    ) {
        View view = ViewUtils5.inflate(R.layout.e0s, ViewUtils5.getLayoutInflater(context), null);
        // If inflation yields null, nothing is configured and null is returned.
        if (view != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.l5x);
            ImageView imageView2 = (ImageView) view.findViewById(R.id.l5y);
            TuxTextView tuxTextView = (TuxTextView) view.findViewById(R.id.yzq);
            TuxTextView tuxTextView2 = (TuxTextView) view.findViewById(R.id.yzn);
            TuxButton tuxButton = (TuxButton) view.findViewById(R.id.cfc);
            TuxButton tuxButton2 = (TuxButton) view.findViewById(R.id.cfd);
            TuxIconView tuxIconView = (TuxIconView) view.findViewById(R.id.jfp);
            switch (requestType) {
                case PERMISSION_REQUEST:
                    tuxTextView.setText(view.getResources().getString(R.string.mqn));
                    tuxTextView2.setText(view.getResources().getString(R.string.mqm));
                    tuxButton2.setText(view.getResources().getString(R.string.mql));
                    tuxButton.setText(view.getResources().getString(R.string.mqk));
                    break;
                case TURN_ON_REQUEST:
                    // The turn-on title reuses the string shown as the permission subtitle.
                    tuxTextView.setText(view.getResources().getString(R.string.mqm));
                    tuxTextView.setTuxFont(33);
                    // 8 is GONE, so the subtitle and the secondary button take no space.
                    ViewUtils5.setVisibility(tuxTextView2, 8);
                    ViewUtils5.setViewVisibility(tuxButton2, 8);
                    RtlUtils4.setIconLayout(tuxButton, DimensionUtils2.toPx(DpConverter2.toDp(32)), null, null, null, false, 30);
                    tuxButton.setText(view.getResources().getString(R.string.mqq));
                    break;
                default:
                    // Any other RequestType2 value fails here, before any listener is attached.
                    throw new NoBranchMatchedException();
            }
            // cfc is the primary button and cfd the secondary; each listener is built with its
            // callback and the root view.
            ViewUtils5.setOnClickListener(tuxButton, new ACListenerS105S0200000_5(onPrimaryClick, view, 13));
            ViewUtils5.setOnClickListener(tuxButton2, new ACListenerS105S0200000_5(onSecondaryClick, view, 14));
            ViewUtils5.bindClickListener(tuxIconView, new ACListenerS131S0100000_12(view, 209));
            // The images are passed in swapped order, so l5y becomes the listener's secondImage
            // and l5x its firstImage.
            view.addOnAttachStateChangeListener(new DelayedPostAttachListener(view, imageView2, imageView));
        }

        return view;
    }
}
