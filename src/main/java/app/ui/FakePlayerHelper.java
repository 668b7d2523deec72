/*
 * Routes pause and resume requests for a feed cell among a story invisible-video ability, a fake
 * player ability and the real player component. Each entry point first tries handleInvisibleVideo,
 * and if that ability exists it is told the video is visible and nothing else runs. Otherwise the
 * fake player is paused or resumed only when it is active for the cell's item, and the player
 * component's try call runs in both outcomes when it is given. Every ability lookup goes from the
 * cell's view model host to its ability host and then to the registry, falling back to the parent
 * cell.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility;
import com.ss.android.ugc.aweme.feed.collection.story.ability.StoryInvisibleVideoAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.story.ability.FakePlayerAbility;
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility;

public final class FakePlayerHelper {
    /**
     * Returns true only when a StoryInvisibleVideoAbility was found and notified; callers treat
     * true as fully handled and skip all pausing or resuming. A null info finds nothing and
     * returns false.
     */
    public static boolean handleInvisibleVideo(PageInfo4 info) {
        StoryInvisibleVideoAbility ability = null;

        // Lookup chain: the cell's ViewModelHost, then its AbilityHost, then the registry entry
        // for the requested class. A null at any step leaves ability null.
        if (info instanceof CommonCellAbility) {
            CommonCellAbility cell = (CommonCellAbility) info;
            if (cell != null) {
                ViewModelHost vmHost = cell.getViewModelHost();
                if (vmHost != null) {
                    AbilityHost ah = AbilityScopeProvider.getAbilityHost(vmHost);
                    if (ah != null) {
                        FeedMarker res = AbilityRegistry.getAbility(ah, StoryInvisibleVideoAbility.class, null);
                        if (res != null) {
                            ability = (StoryInvisibleVideoAbility) res;
                        }
                    }
                }
            }
        }

        // The parent cell is consulted only when the cell itself yields nothing, so an ability on
        // the cell wins over one on its parent.
        if (ability == null) {
            PageInfo4 parent = null;
            if (info instanceof PageInfo4) {
                if (info != null) {
                    parent = info.getParentInfo();
                }
            }
            if (parent instanceof CommonCellAbility) {
                CommonCellAbility cell = (CommonCellAbility) parent;
                if (cell != null) {
                    ViewModelHost vmHost = cell.getViewModelHost();
                    if (vmHost != null) {
                        AbilityHost ah = AbilityScopeProvider.getAbilityHost(vmHost);
                        if (ah != null) {
                            FeedMarker res = AbilityRegistry.getAbility(ah, StoryInvisibleVideoAbility.class, null);
                            if (res != null) {
                                ability = (StoryInvisibleVideoAbility) res;
                            }
                        }
                    }
                }
            }
        }

        StoryInvisibleVideoAbility ability2 = ability;
        if (ability2 == null) {
            return false;
        }
        // Notifies the ability, then reports the request as consumed.
        ability2.onVideoVisible();
        return true;
    }

    /**
     * Pausing runs in this order: invisible-video handling, then the fake player, then the player
     * component. Example: with no invisible-video ability and a fake player active for the item,
     * fake.pause() runs and then playerAbility.tryPausePlay(); if the fake player is inactive,
     * only tryPausePlay() runs.
     */
    public static void pauseFakePlayer(PageInfo4 info, IPlayerComponentAbility playerAbility) {
        // When this returns true, neither the fake player nor playerAbility is paused.
        if (handleInvisibleVideo(info)) {
            return;
        }

        FakePlayerAbility ability = null;

        // Uses the same cell-then-parent lookup as handleInvisibleVideo, here for
        // FakePlayerAbility.
        if (info instanceof CommonCellAbility) {
            CommonCellAbility cell = (CommonCellAbility) info;
            if (cell != null) {
                ViewModelHost vmHost = cell.getViewModelHost();
                if (vmHost != null) {
                    AbilityHost ah = AbilityScopeProvider.getAbilityHost(vmHost);
                    if (ah != null) {
                        FeedMarker res = AbilityRegistry.getAbility(ah, FakePlayerAbility.class, null);
                        if (res != null) {
                            ability = (FakePlayerAbility) res;
                        }
                    }
                }
            }
        }

        if (ability == null) {
            PageInfo4 parent = null;
            if (info instanceof PageInfo4) {
                if (info != null) {
                    parent = info.getParentInfo();
                }
            }
            if (parent instanceof CommonCellAbility) {
                CommonCellAbility cell = (CommonCellAbility) parent;
                if (cell != null) {
                    ViewModelHost vmHost = cell.getViewModelHost();
                    if (vmHost != null) {
                        AbilityHost ah = AbilityScopeProvider.getAbilityHost(vmHost);
                        if (ah != null) {
                            FeedMarker res = AbilityRegistry.getAbility(ah, FakePlayerAbility.class, null);
                            if (res != null) {
                                ability = (FakePlayerAbility) res;
                            }
                        }
                    }
                }
            }
        }

        FakePlayerAbility fake = ability;
        if (fake != null) {
            // Prefers the item-level Aweme and falls back to the page's Aweme when that is null.
            // info is non-null here, because a fake player can only be found through it.
            Aweme item = info.getItemAweme();
            if (item == null) {
                item = info.getAweme();
            }
            // The fake player is paused only when it reports being active for this item; otherwise
            // it is left untouched.
            if (fake.isActiveFor(item)) {
                fake.pause();
                // playerAbility is optional; a null value just skips the real player.
                if (playerAbility != null) {
                    playerAbility.tryPausePlay();
                }
                return;
            }
        }
        // Reached when there is no fake player or it is inactive for the item, so the real player
        // is still paused.
        if (playerAbility != null) {
            playerAbility.tryPausePlay();
        }
    }

    /**
     * Mirrors pauseFakePlayer with resume calls: the same lookups and branches, but calling
     * fake.resume() and tryResumePlay().
     */
    public static void resumeFakePlayer(PageInfo4 info, IPlayerComponentAbility playerAbility) {
        // A handled invisible video also suppresses any resume, including the player component's.
        if (handleInvisibleVideo(info)) {
            return;
        }

        FakePlayerAbility ability = null;

        if (info instanceof CommonCellAbility) {
            CommonCellAbility cell = (CommonCellAbility) info;
            if (cell != null) {
                ViewModelHost vmHost = cell.getViewModelHost();
                if (vmHost != null) {
                    AbilityHost ah = AbilityScopeProvider.getAbilityHost(vmHost);
                    if (ah != null) {
                        FeedMarker res = AbilityRegistry.getAbility(ah, FakePlayerAbility.class, null);
                        if (res != null) {
                            ability = (FakePlayerAbility) res;
                        }
                    }
                }
            }
        }

        if (ability == null) {
            PageInfo4 parent = null;
            if (info instanceof PageInfo4) {
                if (info != null) {
                    parent = info.getParentInfo();
                }
            }
            if (parent instanceof CommonCellAbility) {
                CommonCellAbility cell = (CommonCellAbility) parent;
                if (cell != null) {
                    ViewModelHost vmHost = cell.getViewModelHost();
                    if (vmHost != null) {
                        AbilityHost ah = AbilityScopeProvider.getAbilityHost(vmHost);
                        if (ah != null) {
                            FeedMarker res = AbilityRegistry.getAbility(ah, FakePlayerAbility.class, null);
                            if (res != null) {
                                ability = (FakePlayerAbility) res;
                            }
                        }
                    }
                }
            }
        }

        FakePlayerAbility fake = ability;
        if (fake != null) {
            Aweme item = info.getItemAweme();
            if (item == null) {
                item = info.getAweme();
            }
            // An inactive fake player is not resumed; only the player component is.
            if (fake.isActiveFor(item)) {
                fake.resume();
                if (playerAbility != null) {
                    playerAbility.tryResumePlay();
                }
                return;
            }
        }
        // Runs when no active fake player matched, so the real player still gets its resume
        // request.
        if (playerAbility != null) {
            playerAbility.tryResumePlay();
        }
    }
}
