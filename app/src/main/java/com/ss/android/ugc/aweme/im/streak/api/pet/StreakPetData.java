package com.ss.android.ugc.aweme.im.streak.api.pet;

import java.io.Serializable;

/**
 * The streak pet that two chatting users keep.
 */
public class StreakPetData implements Serializable {
}
