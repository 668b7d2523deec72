package com.ss.android.ugc.aweme.feed.model;

import java.io.Serializable;

/**
 * The log_pb that a feed response carries for tracking.
 */
public class LogPbBean implements Serializable {
}
