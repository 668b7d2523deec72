package com.ss.android.ugc.aweme.editSticker.text.bean;

/**
 * The speaker of a text-to-speech voice, read from its effect's extra JSON; voices are told
 * apart by the speaker id.
 */
public class ReadTextEffectSpeakerExtra {
    public String speakreID = "";
}
