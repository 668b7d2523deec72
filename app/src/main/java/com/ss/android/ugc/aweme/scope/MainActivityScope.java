package com.ss.android.ugc.aweme.scope;

import androidx.lifecycle.ViewModel;

import app.ui.AbilityHost;

/**
 * The main activity's scope, kept with the activity as its view model: it holds the activity's
 * ability node, through which the main page's parts find each other's abilities.
 */
public class MainActivityScope extends ViewModel {
    public AbilityHost ability;
}
