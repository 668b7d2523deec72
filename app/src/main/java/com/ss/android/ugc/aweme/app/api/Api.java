package com.ss.android.ugc.aweme.app.api;

import app.ui.ApiHost2;

/**
 * The app API's address: the scheme and host that its requests' paths follow.
 */
public class Api {
    public static final String BASE_URL = ApiHost2.baseUrl;
    public static final String API_HOST = BASE_URL;
}
