/*
 * Drives the ad label in the feed through a host that supplies the current item, the label view
 * and its logic. Each view operation first checks that the host's view is an AdLabelView and does
 * nothing for any other view. show and hide set animation type 3 on the item's raw ad around the
 * label calls and put it back to -1 afterwards. updateColor animates the rounded background from
 * its current colour towards a new one. initialize registers this presenter in the service
 * registry.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.tiktok.lite.R;

@ServiceRegistration(service = AdButtonService.class)
public final class AdButtonPresenter implements AdButtonService {
    public final AdButtonHost host;

    public AdButtonPresenter(FeedAdButtonHost host) {
        this.host = host;
    }

    @Override
    public final Object getDependency() {
        return this.host;
    }

    @Override
    public final void hide() {
        // Shows and then detaches the label, with animation type 3 set only around those two
        // calls. A missing item or raw ad just skips the type change.
        FeedCardController buttonView = this.host.getButtonView();
        if(buttonView instanceof AdLabelView) {
            AdLabelView labelView = (AdLabelView)buttonView;
            if(labelView != null) {
                Aweme aweme = this.host.getAweme();
                if(aweme != null) {
                    AwemeRawAd rawAd = aweme.getAwemeRawAd();
                    if(rawAd != null) {
                        rawAd.setAnimationType(3);
                    }
                }
                labelView.show();
                labelView.onDetach();
                // Reads the item from the host again and resets the type to -1.
                Aweme currentAweme = this.host.getAweme();
                if(currentAweme != null) {
                    AwemeRawAd rawAd = currentAweme.getAwemeRawAd();
                    if(rawAd != null) {
                        rawAd.setAnimationType(-1);
                    }
                }
            }
        }
    }

    @Override
    public final void hideBackground() {
        // Removes the background drawable entirely instead of recolouring it.
        FeedCardController buttonView = this.host.getButtonView();
        if(buttonView instanceof AdLabelView) {
            View view = (View)buttonView;
            if(view != null) {
                view.setBackground(null);
            }
        }
    }

    @Override
    public final void initialize() {
        // For each service class this presenter exposes, stores the object the registry factory
        // builds from this presenter.
        for(Class serviceClass: ServiceLocator20.getServiceClasses(this)) {
            ServiceRegistry serviceRegistry = ServiceLocator20.registry;
            serviceRegistry.instances.put(serviceClass, serviceRegistry.factory.invoke(this));
        }
    }

    @Override
    public final void setText(String text) {
        // Writes the text into the child with id n3f. If that child is absent, nothing happens.
        FeedCardController buttonView = this.host.getButtonView();
        if(buttonView instanceof AdLabelView) {
            View view = (View)buttonView;
            if(view != null) {
                TextView textView = (TextView)view.findViewById(R.id.n3f);
                if(textView != null) {
                    textView.setText(text);
                }
            }
        }
    }

    @Override
    public final void show() {
        // Zeroes both show-button second values on the raw ad before the label is bound.
        Aweme aweme = this.host.getAweme();
        if(aweme != null) {
            AwemeRawAd rawAd = aweme.getAwemeRawAd();
            if(rawAd != null) {
                rawAd.setShowButtonSeconds(0);
                rawAd.setShowButtonColorSeconds(0);
            }
        }
        FeedCardController buttonView = this.host.getButtonView();
        if(buttonView instanceof AdLabelView) {
            AdLabelView labelView = (AdLabelView)buttonView;
            if(labelView != null) {
                Aweme labelAweme = this.host.getAweme();
                if(labelAweme != null) {
                    AwemeRawAd rawAd = labelAweme.getAwemeRawAd();
                    if(rawAd != null) {
                        rawAd.setAnimationType(3);
                    }
                }
                // Binds the label, gives it a new rounded background coloured for this item, then
                // seeks it to its start.
                labelView.bind(this.host.getAweme(), this.host.getLogic());
                GradientDrawable gradientDrawable = new GradientDrawable();
                // The corner radius is 5 dp when the settings level is one or two, otherwise 2 dp,
                // converted to pixels.
                gradientDrawable.setCornerRadius(DpConverter2.toPx(SettingsHolder.isLevelOneOrTwo() ? 5 : 2));
                Aweme colorAweme = this.host.getAweme();
                gradientDrawable.setColor(ColorParser8.getColor(this.host.getContext(), colorAweme));
                labelView.setBackground(gradientDrawable);
                labelView.seekToStart(0L);
            }
        }
        // Unlike hide, this reset to -1 runs even when the view is not an AdLabelView.
        Aweme currentAweme = this.host.getAweme();
        if(currentAweme != null) {
            AwemeRawAd rawAd = currentAweme.getAwemeRawAd();
            if(rawAd != null) {
                rawAd.setAnimationType(-1);
            }
        }
    }

    @Override
    public final void updateColor(int animatedColor, int backgroundColor, int oldState, int newState) {
        // Returns early only when both states are 0. For example, 0 to 1 animates, and so does 2
        // to 2.
        if(oldState == newState && oldState == 0) {
            return;
        }
        FeedCardController buttonView = this.host.getButtonView();
        if(buttonView instanceof AdLabelView) {
            AdLabelView labelView = (AdLabelView)buttonView;
            if(labelView != null) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(DpConverter2.toPx(SettingsHolder.isLevelOneOrTwo() ? 5 : 2));
                // The start colour comes from the existing gradient background when it exposes a
                // colour list. Otherwise it falls back to backgroundColor, so the animation starts
                // at its target.
                Drawable background = labelView.getBackground();
                ColorStateList colorStateList;
                int currentColor;
                // GradientDrawable.getColor() is only available from API 24
                if(background instanceof GradientDrawable && Build.VERSION.SDK_INT >= 24
                        && (colorStateList = ((GradientDrawable)background).getColor()) != null) {
                    currentColor = colorStateList.getDefaultColor();
                }
                else {
                    currentColor = backgroundColor;
                }
                // When the start colour matches the label's stored background colour, queued
                // hideRunnable callbacks are removed and the text takes the colour of theme
                // attribute e5.
                if(currentColor == labelView.getBackGroundColor()) {
                    HandlerHook.viewRemoveCallbacks(labelView, labelView.hideRunnable);
                    TextView textView = (TextView)labelView.findViewById(R.id.n3f);
                    if(textView != null) {
                        textView.setTextColor(ThemeUtils.getAttrColor(R.attr.e5, labelView.getContext()));
                    }
                }
                // The drawable already holds the target colour when it goes to the animator, along
                // with the start colour, animatedColor and a 300 ms duration.
                gradientDrawable.setColor(backgroundColor);
                ViewAnimationUtils3.animateBackground(labelView, gradientDrawable, currentColor, animatedColor, 300L, null);
            }
        }
    }
}
