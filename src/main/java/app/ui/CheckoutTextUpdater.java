/*
 * Four-argument callback that redraws the checkout title and price views of a CheckoutAssem from
 * the assem's current GiftSubState. None of the four arguments is read. Every value comes from
 * assem.getSource(), which is re-read and null-checked before each use, so a missing state,
 * package or user map falls back to 0, an empty id or the plain price layout. Subscribers get a
 * single remaining-quota title. Everyone else gets per-package quota counts, which are also
 * written into the view model's send state, followed by either a discounted or a plain price
 * layout.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.CheckoutAssem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;

import kotlin.Unit;

public final class CheckoutTextUpdater extends BaseLambda implements QuadFunction {
    /**
     * Assem whose state is read and whose title, price, icon, discount and divider views are
     * updated; each text view is null-checked before its text is set.
     */
    public final CheckoutAssem assem;

    public CheckoutTextUpdater(CheckoutAssem assem) {
        super(4);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object user, Object selection, Object evt, Object state) {
        GiftSubState source = assem.getSource();
        Integer selectedCount = null;
        // A null state passes null to LiveUtilsKt.isTrue, and the subscriber branch runs only when
        // that call returns true.
        if (LiveUtilsKt.isTrue(source != null ? Boolean.valueOf(source.isSubscriber) : null)) {
            // subscribers only see how much of the gift quota is left
            GiftSubState packageState = assem.getSource();
            SubGiftPackageInfo selectedPackage;
            int maxQuota;
            // With no state or no selected package the quota is 0.
            if (packageState != null && (selectedPackage = packageState.selectedPackage) != null) {
                maxQuota = selectedPackage.giftQuota;
            } else {
                maxQuota = 0;
            }
            GiftSubState usersState = assem.getSource();
            HashMap<Long, UserSelectItem> selectedUsers;
            int available;
            if (usersState != null && (selectedUsers = usersState.selectedUsers) != null) {
                available = selectedUsers.size();
            } else {
                available = 0;
            }
            // Example: a quota of 5 with 3 selected users gives 2; with 7 selected it gives -2,
            // which the title clamps to 0 so the count never shows negative.
            int remaining = maxQuota - available;
            TextView titleView = assem.titleView;
            if (titleView != null) {
                titleView.setText(ResUtils.getStringFormatted(R.string.khw, Integer.valueOf(remaining <= 0 ? 0 : remaining)));
            }
        } else {
            GiftSubState storeState = assem.getSource();
            // packageId is the fallback for the total-quota lookup below and stays empty unless a
            // selected package with an id is found.
            String packageId = "";
            SubGiftPackageStore store;
            int selectedQuota;
            if (storeState != null && (store = storeState.subPackageStore) != null) {
                GiftSubState packageState = assem.getSource();
                SubGiftPackageInfo selectedPackage;
                String id;
                if (packageState == null || (selectedPackage = packageState.selectedPackage) == null
                        || (id = selectedPackage.packageId) == null) {
                    id = "";
                }
                // The same package id is counted twice, with false here and true below, giving
                // selectedQuota and totalQuota; without a store both are 0.
                selectedQuota = store.countForPackage(id, false);
            } else {
                selectedQuota = 0;
            }
            GiftSubState totalState = assem.getSource();
            SubGiftPackageStore totalStore;
            int totalQuota;
            if (totalState != null && (totalStore = totalState.subPackageStore) != null) {
                GiftSubState packageState = assem.getSource();
                if (packageState != null) {
                    SubGiftPackageInfo selectedPackage = packageState.selectedPackage;
                    if (selectedPackage != null) {
                        String id = selectedPackage.packageId;
                        if (id != null) {
                            packageId = id;
                        }
                    }
                }
                totalQuota = totalStore.countForPackage(packageId, true);
            } else {
                totalQuota = 0;
            }
            // Both counts are written into the object returned by assem.getVm().getSendState(),
            // not into the assem's source, so readers of the view model's send state see them.
            GiftSubState vmState = assem.getVm().getSendState();
            if (vmState != null) {
                vmState.selectedQuota = selectedQuota;
            }
            GiftSubState vmTotalState = assem.getVm().getSendState();
            if (vmTotalState != null) {
                vmTotalState.totalQuota = totalQuota;
            }
            TextView titleView = assem.titleView;
            if (titleView != null) {
                // The title arguments are the selected-user count and selectedQuota, both turned
                // into strings, formatted into the o25 string.
                Object[] args = new Object[2];
                GiftSubState usersState = assem.getSource();
                if (usersState != null) {
                    HashMap<Long, UserSelectItem> selectedUsers = usersState.selectedUsers;
                    if (selectedUsers != null) {
                        selectedCount = selectedUsers.size();
                    }
                }
                args[0] = String.valueOf(selectedCount);
                args[1] = String.valueOf(selectedQuota);
                titleView.setText(ResUtils.getStringFormatted(R.string.o25, args));
            }
            GiftSubState quotaState = assem.getSource();
            SubGiftPackageInfo quotaPackage;
            GiftSubState usersState;
            HashMap<Long, UserSelectItem> selectedUsers;
            // The discount layout needs a positive package gift quota and at least one selected
            // user; otherwise the plain layout in the else branch is used.
            if (quotaState != null && (quotaPackage = quotaState.selectedPackage) != null && quotaPackage.giftQuota > 0
                    && (usersState = assem.getSource()) != null
                    && (selectedUsers = usersState.selectedUsers) != null && selectedUsers.size() > 0) {
                // part of the selected users is covered by the gift quota
                GiftSubState countState = assem.getSource();
                if (countState != null) {
                    HashMap<Long, UserSelectItem> countUsers = countState.selectedUsers;
                    if (countUsers != null) {
                        int userCount = countUsers.size();
                        GiftSubState giftQuotaState = assem.getSource();
                        if (giftQuotaState != null) {
                            SubGiftPackageInfo giftPackage = giftQuotaState.selectedPackage;
                            if (giftPackage != null) {
                                int giftQuota = giftPackage.giftQuota;
                                LiveUtilsKt.setGone(assem.iconView);
                                LiveUtilsKt.setVisible(assem.discountView);
                                LiveUtilsKt.setVisible(assem.dividerView);
                                TextView originalPriceView = assem.originalPriceView;
                                if (originalPriceView != null) {
                                    // In this layout the original price is computed for every
                                    // selected user, before the quota is applied.
                                    originalPriceView.setText(assem.getPriceText(userCount));
                                }
                                // Example with 3 users: a quota of 5 covers all 3, so the discount
                                // shows 3 and the description shows the default price; a quota of
                                // 2 shows 2 in the discount and the price for the remaining 1
                                // user.
                                if (giftQuota >= userCount) {
                                    TextView descView = assem.descView;
                                    if (descView != null) {
                                        descView.setText(assem.getDefaultPrice());
                                    }
                                    TextView discountView = assem.discountView;
                                    if (discountView != null) {
                                        discountView.setText(ResUtils.getStringFormatted(R.string.ki6,
                                                Integer.valueOf(userCount)));
                                    }
                                } else {
                                    TextView discountView = assem.discountView;
                                    if (discountView != null) {
                                        discountView.setText(ResUtils.getStringFormatted(R.string.ki6,
                                                Integer.valueOf(giftQuota)));
                                    }
                                    TextView descView = assem.descView;
                                    if (descView != null) {
                                        descView.setText(assem.getPriceText(userCount - giftQuota));
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Plain layout: the icon is shown, the discount and divider are hidden, and the
                // icon text carries the price for all selected users, or for 0 users when the
                // state or user map is missing.
                LiveUtilsKt.setVisible(assem.iconView);
                LiveUtilsKt.setGone(assem.discountView);
                LiveUtilsKt.setGone(assem.dividerView);
                TextView iconView = assem.iconView;
                if (iconView != null) {
                    Object[] args = new Object[1];
                    GiftSubState priceState = assem.getSource();
                    HashMap<Long, UserSelectItem> priceUsers;
                    int size;
                    if (priceState != null && (priceUsers = priceState.selectedUsers) != null) {
                        size = priceUsers.size();
                    } else {
                        size = 0;
                    }
                    args[0] = assem.getPriceText(size);
                    iconView.setText(ResUtils.getStringFormatted(R.string.o22, args));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
