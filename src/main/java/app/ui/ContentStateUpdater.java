/*
 * Applies one diff item to the bottom area of a PcsServiceBioContentAssemV2 and picks one of three
 * layouts. When sending is enabled, a BioItem shows the toolbar, restyles the header, button and
 * scroll container, sets the title and wires the secondary click listener. Otherwise real data
 * shows the list container, bottom bar text, gradient and primary listener, while mock data hides
 * the toolbar and list container. Each view is found by id from the root view on first use and
 * cached in a field on the assem.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.assem.PcsServiceBioContentAssemV2;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentStateUpdater extends LambdaBase implements Function1 {
    public final PcsServiceBioContentAssemV2 assem;

    public ContentStateUpdater(PcsServiceBioContentAssemV2 assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object obj) {
        // Null passes this cast but matches no instanceof check, so only the mock-data branch acts
        // on a null item.
        BaseDiffItem6 item = (BaseDiffItem6) obj;
        PcsServiceBioContentAssemV2 assem = this.assem;
        DelegatedProperty<Object>[] delegatedProperties = PcsServiceBioContentAssemV2.$$delegatedProperties;

        // The send-enabled flag is read from the current view-model state on every invoke, so a
        // later call can switch to the other layout.
        if (((PcsServiceBioVMStateV2) assem.vmLazy.getValue().getState()).isSendEnabled()) {
            if (item instanceof BioItem) {
                PcsServiceBioContentAssemV2 assem2 = assem;
                View view = assem2.toolbarContainer;
                // Lazy lookup pattern used throughout: the field stays null until findViewById on
                // the root fills it; while the root view is null the field stays null and the
                // lookup runs again on the next call.
                if (view == null) {
                    view = null;
                    View view2 = assem2.getRootView();
                    if (view2 != null) {
                        view = view2.findViewById(R.id.upy);
                    }
                    assem2.toolbarContainer = (ViewGroup) view;
                }
                ViewUtils.setVisible(view);
                View view3 = assem2.headerView;
                if (view3 == null) {
                    view3 = null;
                    View view4 = assem2.getRootView();
                    if (view4 != null) {
                        view3 = view4.findViewById(R.id.bxc);
                    }
                    assem2.headerView = view3;
                }
                if (view3 != null) {
                    // The header gets a bottom padding of 16 dp converted through ScreenUtils9 and
                    // DimenUtils3, and the list below is passed all-zero padding values.
                    ViewPaddingExt.updatePadding(view3, 0, 0, 0, DimenUtils3.toPx(ScreenUtils9.dpToPx(16)), 16);
                }
                PowerList list = assem2.getPowerList();
                if (list != null) {
                    ViewPaddingExt.updatePadding(list, 0, 0, 0, 0, 16);
                }
                View view5 = assem2.primaryButton;
                if (view5 == null) {
                    view5 = null;
                    View view6 = assem2.getRootView();
                    if (view6 != null) {
                        view5 = view6.findViewById(R.id.upz);
                    }
                    assem2.primaryButton = view5;
                }
                if (view5 != null) {
                    GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
                    // Only the two bottom corners get a 22 dp radius; the fill comes from the eqm
                    // theme attribute, resolved against the content view's context.
                    gradientDrawableBuilder.bottomRightRadius = ScreenUtils9.dpToPx(22);
                    gradientDrawableBuilder.bottomLeftRadius = ScreenUtils9.dpToPx(22);
                    gradientDrawableBuilder.colorAttr = R.attr.eqm;
                    view5.setBackground(gradientDrawableBuilder.build(assem2.getContentView().getContext()));
                }
                View view7 = assem2.scrollContainer;
                if (view7 == null) {
                    view7 = null;
                    View view8 = assem2.getRootView();
                    if (view8 != null) {
                        view7 = view8.findViewById(R.id.upx);
                    }
                    assem2.scrollContainer = (ViewGroup) view7;
                }
                if (view7 != null) {
                    GradientDrawableBuilder gradientDrawableBuilder2 = new GradientDrawableBuilder();
                    // The scroll container gets a uniform 16 dp corner radius filled from the eqw
                    // theme attribute.
                    gradientDrawableBuilder2.radius = ScreenUtils9.dpToPx(16);
                    gradientDrawableBuilder2.colorAttr = R.attr.eqw;
                    view7.setBackground(gradientDrawableBuilder2.build(assem2.getContentView().getContext()));
                }
                View view9 = assem2.titleView;
                if (view9 == null) {
                    view9 = null;
                    View view10 = assem2.getRootView();
                    if (view10 != null) {
                        view9 = view10.findViewById(R.id.uq1);
                    }
                    assem2.titleView = (ScalableTextView2) view9;
                }
                TextView textView = (TextView) view9;
                if (textView != null) {
                    // The title text comes from buttonTextOf for the item passed in, so it follows
                    // whichever BioItem arrives on each call.
                    textView.setText(PcsServiceBioContentAssemV2.buttonTextOf((BioItem) item));
                }
                // The gradient runs from the theme color at the bottom to 0 at the top. If eqm
                // does not resolve, the loading view is neither looked up nor restyled.
                Integer themeColor = ThemeAttrResolver2.resolveColor(R.attr.eqm, assem2.getContentView().getContext());
                if (themeColor != null) {
                    int intValue = themeColor.intValue();
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{intValue, 0});
                    View view11 = assem2.loadingView;
                    // Both paths set the background; the split only decides whether the view must
                    // first be found and cached.
                    if (view11 == null) {
                        view11 = null;
                        View view12 = assem2.getRootView();
                        if (view12 != null) {
                            view11 = view12.findViewById(R.id.uq0);
                        }
                        assem2.loadingView = view11;
                        if (view11 != null) {
                            view11.setBackground(gradientDrawable);
                        }
                    } else {
                        view11.setBackground(gradientDrawable);
                    }
                }
                // Reads the scrollContainer field again instead of reusing the earlier local; it
                // is already cached whenever the first lookup found the view.
                View view13 = assem2.scrollContainer;
                if (view13 == null) {
                    view13 = null;
                    View view14 = assem2.getRootView();
                    if (view14 != null) {
                        view13 = view14.findViewById(R.id.upx);
                    }
                    assem2.scrollContainer = (ViewGroup) view13;
                }
                if (view13 != null) {
                    // A new BottomButtonSecondaryClickListener bound to this exact item is
                    // attached on each call.
                    ViewUtils2.attachClick(new BottomButtonSecondaryClickListener(assem2, item), view13);
                }
            }
        } else {
            PcsServiceBioSource defaultSource = assem.getDefaultSource();
            // A null default source counts as real data; only a source with useMockData set takes
            // the hidden layout.
            if (defaultSource == null || !defaultSource.useMockData) {
                PcsServiceBioContentAssemV2 assem3 = assem;
                if (item instanceof BioItem) {
                    // In this layout the list container is shown, and the bottom bar (vvq) carries
                    // the button text in place of the title view.
                    ViewUtils.setVisible(assem3.getListContainer());
                    View view15 = assem3.bottomBar;
                    if (view15 == null) {
                        view15 = null;
                        View view16 = assem3.getRootView();
                        if (view16 != null) {
                            view15 = view16.findViewById(R.id.vvq);
                        }
                        assem3.bottomBar = (ScalableTextView2) view15;
                    }
                    TextView textView2 = (TextView) view15;
                    if (textView2 != null) {
                        textView2.setText(PcsServiceBioContentAssemV2.buttonTextOf((BioItem) item));
                    }
                    // Same kind of bottom-to-top fade as the send-enabled path, but built from the
                    // ekd theme color and applied to emptyView.
                    Integer themeColor2 = ThemeAttrResolver2.resolveColor(R.attr.ekd, assem3.getContentView().getContext());
                    if (themeColor2 != null) {
                        int intValue2 = themeColor2.intValue();
                        GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{intValue2, 0});
                        View view17 = assem3.emptyView;
                        if (view17 == null) {
                            view17 = null;
                            View view18 = assem3.getRootView();
                            if (view18 != null) {
                                view17 = view18.findViewById(R.id.o5m);
                            }
                            assem3.emptyView = view17;
                            if (view17 != null) {
                                view17.setBackground(gradientDrawable2);
                            }
                        } else {
                            view17.setBackground(gradientDrawable2);
                        }
                    }
                    View view19 = assem3.footerContainer;
                    if (view19 == null) {
                        view19 = null;
                        View view20 = assem3.getRootView();
                        if (view20 != null) {
                            view19 = view20.findViewById(R.id.vvj);
                        }
                        assem3.footerContainer = (ViewGroup) view19;
                    }
                    if (view19 != null) {
                        // The footer gets BottomButtonClickListener2, which prefers a provider's
                        // current item over the item bound here.
                        ViewUtils2.attachClick(new BottomButtonClickListener2(assem3, item), view19);
                    }
                }
            } else {
                PcsServiceBioContentAssemV2 assem4 = assem;
                View view21 = assem4.toolbarContainer;
                if (view21 == null) {
                    view21 = null;
                    View view22 = assem4.getRootView();
                    if (view22 != null) {
                        view21 = view22.findViewById(R.id.upy);
                    }
                    assem4.toolbarContainer = (ViewGroup) view21;
                }
                // The mock layout runs for any item type: it hides the toolbar and list container
                // and puts the 16 dp bottom padding on the list instead of the header.
                ViewUtils.setGone(view21);
                ViewUtils.setGone(assem4.getListContainer());
                PowerList list2 = assem4.getPowerList();
                if (list2 != null) {
                    ViewPaddingExt.updatePadding(list2, 0, 0, 0, DimenUtils3.toPx(ScreenUtils9.dpToPx(16)), 16);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
