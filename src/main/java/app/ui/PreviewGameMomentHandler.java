/*
 * Holds a HighlightMomentController together with a message listener that forwards preview game
 * moment messages to it, and an observer built from this handler.
 */
package app.ui;

import Y.AObserverS212S0100000_26;

public final class PreviewGameMomentHandler {

        public final HighlightMomentController roomContext;
        public final AObserverS212S0100000_26 observer;
        public final PreviewGameMomentListener messageListener;

        public PreviewGameMomentHandler(HighlightMomentController dataContext) {
            this.roomContext = dataContext;
            this.messageListener = new PreviewGameMomentListener(this);
            this.observer = new AObserverS212S0100000_26(this, 69);
        }

    }
