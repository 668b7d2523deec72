package com.ss.android.ugc.aweme.framework.services;

import com.ss.android.ugc.aweme.profile.model.User;

/** The signed-in user, as the app's services give it: the user and its id. */
public interface IUserService {
    User getCurrentUser();

    String getCurrentUserID();
}
