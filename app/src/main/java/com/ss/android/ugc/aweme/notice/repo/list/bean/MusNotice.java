package com.ss.android.ugc.aweme.notice.repo.list.bean;

import java.io.Serializable;

/**
 * One notice of the inbox's notice list.
 */
public class MusNotice implements Serializable {
}
