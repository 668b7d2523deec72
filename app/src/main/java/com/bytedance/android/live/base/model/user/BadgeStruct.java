package com.bytedance.android.live.base.model.user;

/** A badge that a live room shows beside a user's name (fans club, level, ...). */
public class BadgeStruct {
}
