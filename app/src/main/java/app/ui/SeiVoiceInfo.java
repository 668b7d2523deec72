/*
 * Immutable set of four int voice-state fields, compared, hashed and printed field by field, so
 * equal instances always hash alike.
 */
package app.ui;

public final class SeiVoiceInfo {
	public final int audioOccupied;
	public final int muteAudio;
	public final int onlineState;
	public final int volume;

	/**
	 * Arguments come in the order muteAudio, audioOccupied, onlineState, volume, which differs
	 * from the order the fields are declared in.
	 */
	public SeiVoiceInfo(int muteAudio, int audioOccupied, int onlineState, int volume) {
		this.muteAudio = muteAudio;
		this.audioOccupied = audioOccupied;
		this.onlineState = onlineState;
		this.volume = volume;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SeiVoiceInfo)) {
			return false;
		}
		SeiVoiceInfo voiceInfoVar = (SeiVoiceInfo) obj;
		if (this.muteAudio != voiceInfoVar.muteAudio) {
			return false;
		}
		if (this.audioOccupied != voiceInfoVar.audioOccupied) {
			return false;
		}
		if (this.onlineState != voiceInfoVar.onlineState) {
			return false;
		}
		return this.volume == voiceInfoVar.volume;
	}

	@Override
	public final int hashCode() {
		// Standard 31-multiplier hash over the four fields. Example: (muteAudio 1, audioOccupied
		// 0, onlineState 2, volume 50) gives ((1*31+0)*31+2)*31+50 = 29903.
		return (((((this.muteAudio * 31) + this.audioOccupied) * 31) + this.onlineState) * 31) + this.volume;
	}

	@Override
	public final String toString() {
		return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("VoiceInfo(isMuteAudio=").append(this.muteAudio).append(", isAudioOccupied=").append(this.audioOccupied).append(", onlineState=").append(this.onlineState).append(", volume=").append(this.volume).append(')'));
	}
}
