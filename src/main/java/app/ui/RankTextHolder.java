/*
 * Holder for rank rows that shows the item's content text in a single text view.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class RankTextHolder extends BaseMessageHolder2 {
  public final TextView textView;

  public RankTextHolder(View itemView){
    super(itemView);
    textView = (TextView)itemView.findViewById(R.id.text);
    itemView.findViewById(R.id.rank_background);
  }

  @Override
  public void bind(MessageContext3 context, ChatMessage3 item){
    // The item must be a CardState5; any other type throws ClassCastException here.
    CharSequence text = ((CardState5)item).getContent();
    // A null text or a layout without the text id leaves the view unchanged, so the previous text
    // stays.
    if(text != null){
      TextView tv = textView;
      if(tv != null){
        tv.setText(text);
      }
    }
  }

}
