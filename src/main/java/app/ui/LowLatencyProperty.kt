/*
 * Pairs an n token map with a supportLowLatency flag, implements Validatable, and gives value
 * equality over both fields.
 */
package app.ui

import com.google.gson.m
import com.google.gson.n

class LowLatencyProperty(val rtpTokenMap: n, val supportLowLatency: Boolean) : Validatable
{
	// Reports invalid only when supportLowLatency is true and rtpTokenMap is an m. With the flag
	// false any map passes, and with it true any map that is not an m passes.
	override fun isValid(): Boolean
	{
		val receiver: n = rtpTokenMap
		return if (!supportLowLatency || (receiver as Any) !is m)
		{
			true
		}
		else
		{
			false
		}
	}

	override fun toString(): String
	{
		return StringBuilderUtils.toText(
			StringBuilderUtils.newBuilder().append("LowLatencyProperty(supportLowLatency=").append(supportLowLatency).
		append(", rtpTokenMap=").append(rtpTokenMap).append(')')
		)
	}

	override fun equals(other: Any?): Boolean
	{
		if (this === other) return true
		if (other !is LowLatencyProperty) return false
		if (supportLowLatency != other.supportLowLatency) return false
		if (rtpTokenMap != other.rtpTokenMap) return false
		return true
	}

	override fun hashCode(): Int
	{
		var result = if (supportLowLatency) 1 else 0
		result = result * 31 + rtpTokenMap.hashCode()
		return result
	}

}
