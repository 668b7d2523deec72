/*
 * Empty implementation of IAudioParams that adds no members of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.audio.IAudioParams;

public final class AudioParamsImpl implements IAudioParams {
}
