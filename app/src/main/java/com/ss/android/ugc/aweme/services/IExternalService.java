package com.ss.android.ugc.aweme.services;

import android.app.Application;

/**
 * The creation tools' entry for the rest of the app, found through ServiceManager. The services it
 * hands back that the build doesn't hold are Objects.
 */
public interface IExternalService {
    /** Hands the tools the application, before any of their services is used. */
    void attachApplication(Application application);

    /** The tools' anchor service. */
    Object anchorService();
}
