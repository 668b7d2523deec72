/*
 * Rebuilds an AIChatGenNode from a Parcel by reading fifteen values in a fixed order. They are
 * passed to the constructor in that same order. Each nullable object, Integer or Boolean is
 * preceded by an int marker: 0 means null and nothing more is read for that field. Any other
 * marker means the value follows. Strings use readString and need no marker, and one plain int is
 * read bare. The read order must match the order the node was written, or every later field is
 * read from the wrong position.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenAlgoModel;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNodeSrcInfo;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenPerfModel;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenPrompt;

import java.util.ArrayList;

public final class AIChatGenNodeCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        AIChatGenNodeSrcInfo srcInfo;
        AIChatGenPrompt prompt;
        AIChatGenAlgoModel algoModel;
        AIChatGenPerfModel perfModel;
        Integer firstNumber;
        Integer secondNumber;
        Integer thirdNumber;
        ArrayList srcInfoList;
        Boolean flag;
        // Strings carry their own null encoding in a Parcel, so no marker precedes them.
        String firstString = parcel.readString();
        int readInt = parcel.readInt();
        boolean flagValue = false;
        // The nested creator continues reading from the current parcel position, so it must
        // consume exactly its own fields.
        if (readInt == 0) {
            srcInfo = null;
        } else {
            srcInfo = (AIChatGenNodeSrcInfo) AIChatGenNodeSrcInfo.CREATOR.createFromParcel(parcel);
        }
        if (parcel.readInt() == 0) {
            prompt = null;
        } else {
            prompt = (AIChatGenPrompt) AIChatGenPrompt.CREATOR.createFromParcel(parcel);
        }
        if (parcel.readInt() == 0) {
            srcInfoList = null;
        } else {
            // List layout: marker, then size, then each element in turn. A size of 0 gives an
            // empty list rather than null, and a negative size makes the ArrayList constructor
            // throw.
            int size = parcel.readInt();
            ArrayList list = new ArrayList(size);
            for (int i = 0; i != size; i++) {
                list.add((AIChatGenNodeSrcInfo) AIChatGenNodeSrcInfo.CREATOR.createFromParcel(parcel));
            }
            srcInfoList = list;
        }
        if (parcel.readInt() == 0) {
            firstNumber = null;
        } else {
            firstNumber = Integer.valueOf(parcel.readInt());
        }
        if (parcel.readInt() == 0) {
            algoModel = null;
        } else {
            algoModel = (AIChatGenAlgoModel) AIChatGenAlgoModel.CREATOR.createFromParcel(parcel);
        }
        String secondString = parcel.readString();
        String thirdString = parcel.readString();
        String fourthString = parcel.readString();
        if (parcel.readInt() == 0) {
            perfModel = null;
        } else {
            perfModel = (AIChatGenPerfModel) AIChatGenPerfModel.CREATOR.createFromParcel(parcel);
        }
        // The Boolean takes up to two ints: the marker, then the value, where any nonzero value
        // means true. For example 1,0 gives FALSE, 1,5 gives TRUE, and 0 alone gives null.
        if (parcel.readInt() == 0) {
            flag = null;
        } else {
            if (parcel.readInt() != 0) {
                flagValue = true;
            }
            flag = Boolean.valueOf(flagValue);
        }
        // This int has no null marker; it is always present and goes to the constructor as the
        // twelfth argument.
        int number = parcel.readInt();
        if (parcel.readInt() == 0) {
            secondNumber = null;
        } else {
            secondNumber = Integer.valueOf(parcel.readInt());
        }
        if (parcel.readInt() == 0) {
            thirdNumber = null;
        } else {
            thirdNumber = Integer.valueOf(parcel.readInt());
        }
        String lastString = parcel.readString();
        return new AIChatGenNode(firstString, srcInfo, prompt, srcInfoList, firstNumber, algoModel, secondString, thirdString, fourthString, perfModel, flag, number, secondNumber, thirdNumber, lastString);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an AIChatGenNode array of the requested length with every slot null.
        return new AIChatGenNode[i];
    }
}
