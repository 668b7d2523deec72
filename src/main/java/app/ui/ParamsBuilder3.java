/*
 * Turns a configuration callback into a flat string map. Each build method creates a fresh
 * CardClickListeners, lets the stored callback fill it, and copies its params into a new HashMap.
 * All but buildSimple also pass a fresh ParamMap2 to one of the listener's onFirstClick,
 * onSecondClick or onThirdClick callbacks and merge what that adds. The callback runs again on
 * every call.
 */
package app.ui;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParamsBuilder3 {
    public final Function1<CardClickListeners, Unit> builder;

    public ParamsBuilder3(final Function1<? super CardClickListeners, Unit> builder) {
        this.builder = (Function1<CardClickListeners, Unit>) builder;
    }

    public final HashMap<String, String> buildOther() {
        CardClickListeners cardListener = new CardClickListeners();
        builder.invoke(cardListener);
        ParamMap2 routeListener = new ParamMap2();
        // onFirstClick is invoked without a null check, so the callback must leave it set; the
        // same holds for onThirdClick and onSecondClick below.
        cardListener.onFirstClick.invoke(routeListener);

        HashMap<String, String> params = new HashMap<>();
        params.putAll(cardListener.params);
        // Route params are copied last, so on a duplicate key they replace the card's value.
        params.putAll(routeListener.params);
        return params;
    }

    public final HashMap<String, String> buildSimple() {
        CardClickListeners listener = new CardClickListeners();
        builder.invoke(listener);
        HashMap<String, String> params = new HashMap<>();
        params.putAll(listener.params);
        return params;
    }

    public final HashMap<String, String> buildAlt() {
        CardClickListeners cardListener = new CardClickListeners();
        builder.invoke(cardListener);
        ParamMap2 routeListener = new ParamMap2();
        cardListener.onThirdClick.invoke(routeListener);

        HashMap<String, String> params = new HashMap<>();
        params.putAll(cardListener.params);
        params.putAll(routeListener.params);
        return params;
    }

    public final HashMap<String, String> build() {
        CardClickListeners cardListener = new CardClickListeners();
        builder.invoke(cardListener);
        ParamMap2 routeListener = new ParamMap2();
        cardListener.onSecondClick.invoke(routeListener);

        HashMap<String, String> params = new HashMap<>();
        params.putAll(cardListener.params);
        params.putAll(routeListener.params);
        return params;
    }
}
