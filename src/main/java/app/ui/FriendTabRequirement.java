/*
 * Computes the effective bottom-tab experiment variant as a boxed Integer and returns 0 unless
 * every check passes. The checks run in this order: a tab config with no empty top tabs; a
 * bottom-tab map whose size equals an expected size of 5 or 6; a key on each bottom tab at each
 * position; an entrance key present; the friend tab enabled or typed; UserUtils reporting the user
 * is not followed; and IMSAdaptionService reporting no adaption. Only then does it return the
 * deferred BottomTabExperiment value.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.BottomTab;
import com.ss.android.ugc.aweme.experiment.TabConfig;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.friendstab.service.FriendsFeedServiceImpl;
import com.ss.android.ugc.aweme.homepage.IFriendTabExpApi;
import com.ss.android.ugc.aweme.homepage.api.msadapt.IMSAdaptionService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class FriendTabRequirement extends LambdaBase implements Function0 {
    public FriendTabRequirement() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int effectiveVariant;
        TabConfig taqbConfig = MainTabManager.getTabConfig();
        boolean hasConfig = taqbConfig != null;
        if (!hasConfig || MainTabManager.hasEmptyTopTabs()) {
            effectiveVariant = 0;

        } else {
            // The config is fetched again at each step, so each read is null-checked on its own.
            TabConfig tabConfig = MainTabManager.getTabConfig();
            Object bottomTabsMap = tabConfig != null ? tabConfig.bottomTab : null;
            if (bottomTabsMap == null) {
                effectiveVariant = 0;

            } else {
                TabConfig tabConfig2 = MainTabManager.getTabConfig();
                Integer expectedBottomSize = tabConfig2 != null ? tabConfig2.expectedBottomSize : null;
                // The expected size must be 5 or 6 and must equal the map's size. For example, an
                // expected 5 with 6 entries gives 0, and an expected 4 with 4 entries also gives
                // 0.
                if (expectedBottomSize == null || !(expectedBottomSize.intValue() == 5 || expectedBottomSize.intValue() == 6) || ((Map) bottomTabsMap).size() != expectedBottomSize.intValue()) {
                    effectiveVariant = 0;

                } else {

                    // Walks positions 0 to size-1 and looks up each list by its index as a string
                    // key ("0", "1", ...). Once the last position passes, the checks below decide
                    // the result.
                    int size = expectedBottomSize.intValue();
                    int i = 0;
                    while (true) {
                        if (i >= size) {
                            if (MainTabManager.isEntranceKeyMissing()) {
                                effectiveVariant = 0;
                            } else {
                                BottomTabExperiment.INSTANCE.getClass();
                                IFriendTabExpApi api = FriendsFeedServiceImpl.getApi();
                                // The friend tab counts as on when it is enabled, or when its type
                                // is anything other than -1.
                                if (api.isFriendTabEnabled() || api.getFriendTabType() != -1) {
                                    boolean followed = UserUtils.isUserFollowed();
                                    if (followed) {
                                        effectiveVariant = 0;
                                    } else {
                                        IMSAdaptionService msAdaptionService = ServiceManager.get().getService(IMSAdaptionService.class);
                                        AppContextHolder20.INSTANCE.getClass();
                                        if (msAdaptionService.isAdapted(AppContextHolder20.getContext())) {
                                            effectiveVariant = 0;
                                        } else {
                                            // This is the only path that can return a non-zero
                                            // value: the deferred BottomTabExperiment value.
                                            effectiveVariant = ((Number) BottomTabExperiment.valueLazy.getValue()).intValue();
                                        }
                                    }
                                } else {
                                    effectiveVariant = 0;
                                }
                            }
                            break;
                        }

                        ArrayList tabsForPosition = (ArrayList) ((Map) bottomTabsMap).get(String.valueOf(i));

                        // 任一位置存在没有 key 的底部 tab 时不生效
                        boolean hasMissingKey = false;
                        // A position that has no list in the map counts as passing, not as missing
                        // a key.
                        if (tabsForPosition != null) {
                            Iterator iterator = tabsForPosition.iterator();
                            while (iterator.hasNext()) {
                                if (((BottomTab) iterator.next()).bottomTabKey == null) {
                                    hasMissingKey = true;
                                    break;
                                }
                            }
                        }
                        if (hasMissingKey) {
                            effectiveVariant = 0;
                            // break leaves the loop with 0 and skips the friend-tab, follow and
                            // adaption checks.
                            break;
                        }
                        i++;
                    }
                }
            }
        }
        return Integer.valueOf(effectiveVariant);
    }
}
