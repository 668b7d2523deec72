/*
 * Rebuilds a PostModeDetailParams from a Parcel and creates typed arrays of it. The constructor's
 * arguments are read one after another from the parcel. Two private helpers rebuild the flat and
 * nested string maps inside that sequence. Each helper consumes exactly its map's entries, so the
 * reads after it stay aligned.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.model.ExploreToFullPageAnimationParam;
import com.ss.android.ugc.aweme.model.PhotoMatrixState;
import com.ss.android.ugc.aweme.model.PhotoModeIngressEtData;
import com.ss.android.ugc.aweme.model.PostModeDetailParams;
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PostModeDetailParamsCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel parcel) {
		// Java evaluates these arguments left to right, so parcel reads follow argument order
		// exactly. Moving, adding or removing one read shifts every later field. Conventions: a
		// boolean is an int where non-zero is true. A nullable object or boxed Boolean, Long or
		// Integer is preceded by an int flag, where 0 means null and nothing more is read for it.
		return new PostModeDetailParams(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt(),
				parcel.readString(),
				parcel.readInt(),
				(Rect) parcel.readParcelable(PostModeDetailParams.class.getClassLoader()),
				(Rect) parcel.readParcelable(PostModeDetailParams.class.getClassLoader()),
				parcel.readInt(),
				parcel.readInt(),
				parcel.readString(),
				parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				(parcel.readInt() != 0),
				(parcel.readInt() != 0),
				((parcel.readInt() == 0 ? null : PhotoModeIngressEtData.CREATOR.createFromParcel(parcel))),
				(parcel.readInt() != 0),
				((parcel.readInt() == 0 ? null : (Boolean) (parcel.readInt() != 0))),
				((parcel.readInt() == 0 ? null : (Long) (parcel.readLong()))),
				(parcel.readInt() != 0),
				((parcel.readInt() == 0 ? null : PostModeEntranceMechanism.CREATOR.createFromParcel(parcel))),
				(parcel.readInt() != 0),
				(parcel.readInt() != 0),
				(parcel.readInt() != 0),
				((parcel.readInt() == 0 ? null : readStringMap(parcel.readInt(), parcel))),
				(parcel.readInt() != 0),
				parcel.readInt(),
				parcel.readInt(),
				(parcel.readInt() != 0),
				(parcel.readInt() != 0),
				parcel.readBundle(PostModeDetailParams.class.getClassLoader()),
				((parcel.readInt() == 0 ? null : PhotoMatrixState.CREATOR.createFromParcel(parcel))),
				((parcel.readInt() == 0 ? null : ExploreToFullPageAnimationParam.CREATOR.createFromParcel(parcel))),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				(parcel.readInt() != 0),
				(parcel.readInt() != 0),
				((parcel.readInt() == 0 ? null : (Long) (parcel.readLong()))),
				parcel.readString(),
				parcel.readString(),
				((parcel.readInt() == 0 ? null :(Integer) (parcel.readInt()))),
				parcel.readString(),
				parcel.readString(),
				(Bitmap) parcel.readParcelable(PostModeDetailParams.class.getClassLoader()),
				parcel.readInt() != 0
						? readNestedStringMap(parcel.readInt(), parcel)
						: null,
				parcel.readString(),
				parcel.readInt() != 0,
				parcel.readString(),
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt(),
				parcel.readInt() != 0,
				parcel.readString(),
				parcel.readString()
		);
	}

	@Override
	public Object[] newArray(int size) {
		// Returns a typed PostModeDetailParams array of the requested length with every slot null.
		return new PostModeDetailParams[size];
	}

	/**
	 * Reads size key/value pairs, each pair as the key string then the value string. A repeated
	 * key keeps the later value. A negative size throws from the HashMap constructor before any
	 * entry is read.
	 */
	private static HashMap<String, String> readStringMap(int size, Parcel parcel) {
		HashMap<String, String> map = new HashMap<>(size);
		for (int index = 0; size != index; index++) {
			map.put(parcel.readString(), parcel.readString());
		}
		return map;
	}

	// each entry is written as its key, then the size and entries of its inner map
	private static HashMap readNestedStringMap(int size, Parcel parcel) {
		// LinkedHashMap keeps entries in parcel order even though the declared type is HashMap.
		HashMap outerMap = new LinkedHashMap(size);
		for (int index = 0; size != index; index++) {
			String key = parcel.readString();
			// Example: outer size 1, key "a", inner size 2, then "x","1","y","2" gives {"a" ->
			// {"x" -> "1", "y" -> "2"}}.
			int size2 = parcel.readInt();
			HashMap innerMap = new LinkedHashMap(size2);
			for (int innerIndex = 0; size2 != innerIndex; innerIndex++) {
				innerMap.put(parcel.readString(), parcel.readString());
			}
			outerMap.put(key, innerMap);
		}
		return outerMap;
	}
}
