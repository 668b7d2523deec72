package com.ss.android.ugc.aweme.im.contacts.api.model;

import java.io.Serializable;

/** A contact that the messaging lists and the share panel show: a user, a group or an entry. */
public abstract class IMContact implements Serializable {
}
