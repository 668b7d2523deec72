package app.ui;

import com.ss.android.ugc.aweme.ogc.news.managetopics.repo.ManageTopicsResponse;

/**
 * Successful ManageTopicsResult that pairs the returned ManageTopicsResponse with an integer code
 * given by the caller.
 */
public final class ManageTopicsSuccess extends ManageTopicsResult {
    public final int code;

    public ManageTopicsSuccess(ManageTopicsResponse manageTopicsResponse, int i) {
        super();
        this.response = manageTopicsResponse;
        this.code = i;
    }

    public final ManageTopicsResponse response;
}
