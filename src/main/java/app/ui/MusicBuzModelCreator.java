/*
 * Rebuilds a MusicBuzModel from a Parcel by reading a long run of values in one fixed sequence and
 * passing them positionally to its constructor. Each read depends on every earlier read having
 * consumed exactly the right number of bytes. The order here must therefore match the order in
 * which the fields were written: one read added, dropped or moved shifts every later field.
 * newArray supplies typed arrays for parcelling arrays of the model.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.creative.model.common.LogPbBean;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.model.music.AudioRatioInfo;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzCompatModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicObject;
import com.ss.android.ugc.aweme.creative.model.music.StickPointMusicAlg;
import com.ss.android.ugc.aweme.creative.model.music.UnSelectMusic;
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;
import com.ss.android.ugc.aweme.music.model.FullSongDetail;
import com.ss.android.ugc.aweme.music.model.MatchedPGCSoundInfo;
import com.ss.android.ugc.aweme.music.model.MatchedSoundInfo;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;

import java.util.ArrayList;

public final class MusicBuzModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Booleans are stored as ints, and any nonzero value reads as true, so 2 or -1 also give
        // true.
        boolean flag1 = parcel.readInt() != 0;
        // A nullable object is preceded by a presence int: 0 means null and no payload follows,
        // and anything else means the object's own CREATOR reads the next bytes.
        MusicObject musicObject = (MusicObject) (parcel.readInt() == 0 ? null : MusicObject.CREATOR.createFromParcel(parcel));
        ArrayList buzModels;
        // A list is stored as a presence int, then a size, then that many elements. For example,
        // ints 1 and 2 followed by two model payloads give a two-element list, while a leading 0
        // gives null and consumes only one int.
        if (parcel.readInt() == 0) {
            buzModels = null;
        } else {
            int size = parcel.readInt();
            buzModels = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                // Elements are read through MusicBuzModel.CREATOR, so each consumes its full
                // nested encoding before the next one starts.
                buzModels.add(MusicBuzModel.CREATOR.createFromParcel(parcel));
            }
        }
        String text1 = parcel.readString();
        float decimal1 = parcel.readFloat();
        boolean flag2 = parcel.readInt() != 0;
        // A nullable Boolean uses two ints, a presence int and then the value: 1,0 gives
        // Boolean.FALSE, 1,5 gives TRUE, and a lone 0 gives null.
        Boolean optionalFlag1 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        AudioRatioInfo audioRatioInfo = (AudioRatioInfo) (parcel.readInt() == 0 ? null
                : AudioRatioInfo.CREATOR.createFromParcel(parcel));
        boolean flag3 = parcel.readInt() != 0;
        // readParcelable stores its own null marker and class name, so no separate presence int is
        // read here; the MusicBuzModel class loader resolves the stored class.
        AVChallenge challenge = (AVChallenge) parcel.readParcelable(MusicBuzModel.class.getClassLoader());
        String text2 = parcel.readString();
        int number1 = parcel.readInt();
        int number2 = parcel.readInt();
        boolean flag4 = parcel.readInt() != 0;
        boolean flag5 = parcel.readInt() != 0;
        long longValue1 = parcel.readLong();
        int number3 = parcel.readInt();
        ArrayList serializables;
        if (parcel.readInt() == 0) {
            serializables = null;
        } else {
            int size = parcel.readInt();
            serializables = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                // Each element is read with readSerializable, so it may be any Serializable type
                // or null; nothing here checks the element type.
                serializables.add(parcel.readSerializable());
            }
        }
        LogPbBean logPb = (LogPbBean) (parcel.readInt() == 0 ? null : LogPbBean.CREATOR.createFromParcel(parcel));
        String text3 = parcel.readString();
        int number4 = parcel.readInt();
        int number5 = parcel.readInt();
        boolean flag6 = parcel.readInt() != 0;
        ArrayList<Integer> integers;
        if (parcel.readInt() == 0) {
            integers = null;
        } else {
            int size = parcel.readInt();
            integers = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                integers.add(Integer.valueOf(parcel.readInt()));
            }
        }
        // createStringArrayList handles its own null and size encoding, so no presence int is read
        // before it.
        ArrayList<String> strings = parcel.createStringArrayList();
        int number6 = parcel.readInt();
        int number7 = parcel.readInt();
        Float[] floats;
        if (parcel.readInt() == 0) {
            floats = null;
        } else {
            int size = parcel.readInt();
            // Floats are read as primitives and autoboxed into a Float[]; a negative size would
            // throw NegativeArraySizeException here.
            floats = new Float[size];
            for (int i = 0; i != size; i++) {
                floats[i] = parcel.readFloat();
            }
        }
        String text4 = parcel.readString();
        String text5 = parcel.readString();
        boolean flag7 = parcel.readInt() != 0;
        StickPointMusicAlg stickPointAlg = (StickPointMusicAlg) (parcel.readInt() == 0 ? null
                : StickPointMusicAlg.CREATOR.createFromParcel(parcel));
        String text6 = parcel.readString();
        boolean flag8 = parcel.readInt() != 0;
        boolean flag9 = parcel.readInt() != 0;
        String text7 = parcel.readString();
        String text8 = parcel.readString();
        String text9 = parcel.readString();
        boolean flag10 = parcel.readInt() != 0;
        String text10 = parcel.readString();
        boolean flag11 = parcel.readInt() != 0;
        boolean flag12 = parcel.readInt() != 0;
        boolean flag13 = parcel.readInt() != 0;
        Boolean optionalFlag2 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        boolean flag14 = parcel.readInt() != 0;
        String text11 = parcel.readString();
        int number8 = parcel.readInt();
        // Serializable fields are cast straight to their declared types: a value of another class
        // throws ClassCastException here, and null passes through unchanged.
        UrlModel urlModel = (UrlModel) parcel.readSerializable();
        int number9 = parcel.readInt();
        int number10 = parcel.readInt();
        int number11 = parcel.readInt();
        String text12 = parcel.readString();
        boolean flag15 = parcel.readInt() != 0;
        boolean flag16 = parcel.readInt() != 0;
        int number12 = parcel.readInt();
        int number13 = parcel.readInt();
        int number14 = parcel.readInt();
        Boolean optionalFlag3 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        int number15 = parcel.readInt();
        int number16 = parcel.readInt();
        String text13 = parcel.readString();
        String text14 = parcel.readString();
        String text15 = parcel.readString();
        boolean flag17 = parcel.readInt() != 0;
        String text16 = parcel.readString();
        String text17 = parcel.readString();
        String text18 = parcel.readString();
        long longValue2 = parcel.readLong();
        boolean flag18 = parcel.readInt() != 0;
        boolean flag19 = parcel.readInt() != 0;
        String text19 = parcel.readString();
        MatchedPGCSoundInfo matchedPgcSoundInfo = (MatchedPGCSoundInfo) parcel.readSerializable();
        MatchedSoundInfo matchedSoundInfo = (MatchedSoundInfo) parcel.readSerializable();
        boolean flag20 = parcel.readInt() != 0;
        float decimal2 = parcel.readFloat();
        String text20 = parcel.readString();
        int number17 = parcel.readInt();
        String text21 = parcel.readString();
        ReplaceMusicModel replaceMusicModel = (ReplaceMusicModel) parcel.readSerializable();
        StripMusicModel stripMusicModel = (StripMusicModel) parcel.readSerializable();
        String text22 = parcel.readString();
        AVMusic avMusic = (AVMusic) parcel.readSerializable();
        FullSongDetail fullSongDetail = (FullSongDetail) parcel.readSerializable();
        int number18 = parcel.readInt();
        boolean flag21 = parcel.readInt() != 0;
        boolean flag22 = parcel.readInt() != 0;
        String text23 = parcel.readString();
        String text24 = parcel.readString();
        String text25 = parcel.readString();
        String text26 = parcel.readString();
        String text27 = parcel.readString();
        String text28 = parcel.readString();
        String text29 = parcel.readString();
        int number19 = parcel.readInt();
        boolean flag23 = parcel.readInt() != 0;
        boolean flag24 = parcel.readInt() != 0;
        boolean flag25 = parcel.readInt() != 0;
        // Uses the same readParcelable pattern as the challenge field, with the MusicBuzModel
        // class loader.
        AIGCInfo aigcInfo = (AIGCInfo) parcel.readParcelable(MusicBuzModel.class.getClassLoader());
        UnSelectMusic unSelectMusic = (UnSelectMusic) (parcel.readInt() == 0 ? null
                : UnSelectMusic.CREATOR.createFromParcel(parcel));
        boolean flag26 = parcel.readInt() != 0;
        boolean flag27 = parcel.readInt() != 0;
        int number20 = parcel.readInt();
        int number21 = parcel.readInt();
        int number22 = parcel.readInt();
        int number23 = parcel.readInt();
        // The compat model is read last with no presence int, so it is never null and the stream
        // must always end with its encoding.
        MusicBuzCompatModel compatModel = MusicBuzCompatModel.CREATOR.createFromParcel(parcel);
        // Arguments are positional and many neighbours share a type, so this order must follow the
        // constructor's parameters exactly; swapping two adjacent ints or strings would still
        // compile but would silently misassign fields.
        return new MusicBuzModel(flag1, musicObject, buzModels, text1, decimal1, flag2, optionalFlag1, audioRatioInfo, flag3,
                challenge, text2, number1, number2, flag4, flag5, longValue1, number3, serializables, logPb, text3, number4,
                number5, flag6, integers, strings, number6, number7, floats, text4, text5, flag7, stickPointAlg, text6, flag8,
                flag9, text7, text8, text9, flag10, text10, flag11, flag12, flag13, optionalFlag2, flag14, text11, number8,
                urlModel, number9, number10, number11, text12, flag15, flag16, number12, number13, number14, optionalFlag3,
                number15, number16, text13, text14, text15, flag17, text16, text17, text18, longValue2, flag18, flag19,
                text19, matchedPgcSoundInfo, matchedSoundInfo, flag20, decimal2, text20, number17, text21,
                replaceMusicModel, stripMusicModel, text22, avMusic, fullSongDetail, number18, flag21, flag22, text23,
                text24, text25, text26, text27, text28, text29, number19, flag23, flag24, flag25, aigcInfo, unSelectMusic,
                flag26, flag27, number20, number21, number22, number23, compatModel);
    }

    /**
     * Returns a MusicBuzModel array of the requested length with every slot null, for the
     * Parcelable framework to fill.
     */
    @Override
    public final Object[] newArray(int i) {
        return new MusicBuzModel[i];
    }
}
