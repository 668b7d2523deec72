/*
 * Keeps a PlaybackState made of an enabled flag plus a list of AutoPlayHost providers, and turns
 * each ControlEvent passed to handleEvent into calls on an optional PlayerDelegate. StatusIntent
 * is the only event that replaces the stored state; ProviderEvent reads the stored providers,
 * while StateIntent checks its own provider list instead. Every delegate call is skipped while
 * playerDelegate is null, so events arriving before it is set have no player effect, though a
 * StatusIntent still updates the state. Any event outside the five handled subtypes throws
 * UnmatchedBranchException.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

/**
 * Pauses, resumes and feeds the player according to the incoming control events.
 */
public final class PlaybackController {
    public PlaybackState state = new PlaybackState(0);
    public PlayerDelegate playerDelegate;

    public final ViewStateListener listener = new ViewStateListener(this);

    /**
     * Returns true when playback is enabled and none of the providers is disabled.
     */
    public final boolean isAllEnabled() {
        PlaybackState current = this.state;
        if (!current.enabled) {
            return false;
        } else {
            // A null or empty provider list counts as all enabled, so an enabled state with no
            // providers returns true.
            List<AutoPlayHost> players = current.providers;
            if (players == null || players.isEmpty()) {
                return true;
            } else {
                // Stops at the first disabled provider; e.g. providers [enabled, disabled] give
                // false.
                Iterator<AutoPlayHost> iterator = players.iterator();
                while (iterator.hasNext()) {
                    if (!iterator.next().isEnable()) {
                        return false;
                    }
                }
                return true;
            }
        }
    }

    public final void handleEvent(ControlEvent event) {
        if (event instanceof ProviderEvent) {
            ProviderEvent providerEvent = (ProviderEvent) event;
            // First disabled provider, unless the event skips that check
            AutoPlayHost provider = null;
            // When resetFirstEnable is set the search is skipped, so provider stays null and the
            // playables take the empty-or-params path below.
            if (!providerEvent.resetFirstEnable) {
                List<AutoPlayHost> providers = this.state.providers;
                if (providers != null) {
                    Iterator<AutoPlayHost> iterator = providers.iterator();
                    while (iterator.hasNext()) {
                        AutoPlayHost candidate = iterator.next();
                        if (!candidate.isEnable()) {
                            provider = candidate;
                            break;
                        }
                    }
                }
            }
            List<VideoPlayable> playables = providerEvent.playables;
            if (provider != null) {
                // The pause happens only when the shared currentScreen value is 1; the load runs
                // either way.
                if (((Number) SharePlayHelperKt.currentScreen.getValue()).intValue() == 1) {
                    PlayerDelegate delegate = this.playerDelegate;
                    if (delegate != null) {
                        delegate.pause();
                    }
                }

                PlayerDelegate value = this.playerDelegate;
                if (value != null) {
                    value.load(playables);
                }
            } else {
                // With no blocking provider, an empty list pauses and then calls onEmpty, while a
                // non-empty list loads with the event's update params.
                if (playables.isEmpty()) {
                    PlayerDelegate provider1 = this.playerDelegate;
                    if (provider1 != null) {
                        provider1.pause();
                    }

                    PlayerDelegate value = this.playerDelegate;
                    if (value != null) {
                        value.onEmpty();
                        return;
                    }
                } else {
                    PlayerDelegate value = this.playerDelegate;
                    if (value != null) {
                        value.loadWithParams(playables, providerEvent.updateParams);
                    }
                }
            }
        } else if (event instanceof FullDataIntent) {
            PlayerDelegate value = this.playerDelegate;
            if (value != null) {
                value.setPlayables(((FullDataIntent) event).allPlayables);
            }
        } else if (event instanceof FullDataIntentV2) {
            PlayerDelegate value = this.playerDelegate;
            if (value != null) {
                value.setFilters(((FullDataIntentV2) event).allPlayables);
            }
        } else if (event instanceof StatusIntent) {
            StatusIntent statusIntent = (StatusIntent) event;
            List<AutoPlayHost> providers = statusIntent.providers;
            if (providers == null) {
                providers = this.state.providers;
            }
            // Only currentEnable == 1 enables playback; a null provider list in the intent keeps
            // the previous providers.
            PlaybackState statex = new PlaybackState(statusIntent.currentEnable == 1, providers);
            this.state = statex;
            if (!statex.enabled) {
                PlayerDelegate provider2 = this.playerDelegate;
                if (provider2 != null) {
                    provider2.pause();
                }
            } else {
                // isAllEnabled reads the state just stored, so a disabled provider in the new list
                // keeps playback paused.
                if (!this.isAllEnabled()) {
                    PlayerDelegate delegate = this.playerDelegate;
                    if (delegate != null) {
                        delegate.pause();
                    }
                } else {
                    PlayerDelegate delegate = this.playerDelegate;
                    if (delegate != null) {
                        delegate.resume();
                    }
                }
            }
        } else {
            if (!(event instanceof StateIntent)) {
                throw new UnmatchedBranchException();
            }
            StateIntent stateIntent = (StateIntent) event;
            // Mode 0 pauses and then clears; any other mode resumes unless one of the intent's own
            // providers is disabled, and the stored state is left as it was.
            if (stateIntent.mode == 0) {
                PlayerDelegate app = this.playerDelegate;
                if (app != null) {
                    app.pause();
                }

                PlayerDelegate s = this.playerDelegate;
                if (s != null) {
                    s.clear();
                }
            } else {
                boolean anyDisabled = false;
                // A null list counts as no disabled provider, so playback resumes.
                List<AutoPlayHost> providers = stateIntent.providers;
                if (providers != null) {
                    Iterator<AutoPlayHost> iterator = providers.iterator();
                    while (iterator.hasNext()) {
                        if (!iterator.next().isEnable()) {
                            anyDisabled = true;
                            break;
                        }
                    }
                }

                if (anyDisabled) {
                    PlayerDelegate app = this.playerDelegate;
                    if (app != null) {
                        app.pause();
                    }
                } else {
                    PlayerDelegate s = this.playerDelegate;
                    if (s != null) {
                        s.resume();
                    }
                }
            }
        }
    }
}
