package com.ss.android.ugc.aweme.draft.model;

import java.io.Serializable;

/**
 * A saved draft of a video post, which the draft box, the publish tasks and the delete requests
 * hand on as it is.
 */
public class AwemeDraft implements Serializable {
}
