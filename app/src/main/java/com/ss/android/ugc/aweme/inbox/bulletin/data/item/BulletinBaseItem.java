package com.ss.android.ugc.aweme.inbox.bulletin.data.item;

/** The base of the items that the inbox's bulletin list holds. */
public class BulletinBaseItem {
}
