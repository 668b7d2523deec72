/*
 * Rebuilds a CelebrationData from a Parcel by reading its fields in one fixed order and passing
 * them to the constructor, and makes typed arrays on request. Nested media entries are read
 * through CelebrationMediaData.CREATOR, and the music object is read through Java serialization.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.CelebrationData;
import com.ss.android.ugc.aweme.creative.model.CelebrationMediaData;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import java.util.ArrayList;

public final class CelebrationDataCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Every read must follow the exact order and types the writer used, because reading one
		// field out of place shifts every later field.
		String key = parcel.readString();
		Integer count;
		// A nullable Integer is stored as a presence int followed by the value: 1, 5 gives 5,
		// while a leading 0 gives null and reads no second int.
		count = parcel.readInt() == 0 ? null : parcel.readInt();
		String type = parcel.readString();
		int a = parcel.readInt();
		int b = parcel.readInt();
		int c = parcel.readInt();
		int d = parcel.readInt();
		boolean flag = parcel.readInt() != 0;
		String url = parcel.readString();
		String media = parcel.readString();
		// A nullable Boolean uses the same presence int and then a 0/1 value, so 1, 0 gives false
		// and 0 alone gives null.
		Boolean optionalFlag = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
		String content = parcel.readString();
		Integer extra;
		if (parcel.readInt() == 0) {
			extra = null;
		} else {
			extra = parcel.readInt();
		}

		ArrayList<String> tags = parcel.createStringArrayList();
		// A negative count makes the ArrayList constructor throw IllegalArgumentException before
		// the loop runs.
		int size = parcel.readInt();
		ArrayList<CelebrationMediaData> datas = new ArrayList<>(size);
		for (int i = 0; i != size; ++i) {
			datas.add(CelebrationMediaData.CREATOR.createFromParcel(parcel));
		}

		String title = parcel.readString();
		String subtitle = parcel.readString();
		String caption = parcel.readString();
		String watermark = parcel.readString();
		String style = parcel.readString();
		String cameraSticker = parcel.readString();
		String startTime = parcel.readString();
		String endTime = parcel.readString();
		AVMusic musicObj = (AVMusic) parcel.readSerializable();
		int index = parcel.readInt();
		boolean secondFlag = parcel.readInt() != 0;
		String uploadMetadata = parcel.readString();
		return new CelebrationData(
				key,
				count,
				type,
				a,
				b,
				c,
				d,
				flag,
				url,
				media,
				optionalFlag,
				content,
				extra,
				tags,
				datas,
				title,
				subtitle,
				caption,
				watermark,
				style,
				cameraSticker,
				startTime,
				endTime,
				musicObj,
				index,
				secondFlag,
				uploadMetadata
		);
	}

	@Override
	public final Object[] newArray(int size) {
		// The returned array holds only nulls, sized as asked.
		return new CelebrationData[size];
	}

}
