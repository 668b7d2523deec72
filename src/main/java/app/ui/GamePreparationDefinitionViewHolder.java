/*
 * Holds one definition row, finding its container, title, subtitle, suggested tag and radio button
 * once at construction so binding can reuse them. It also keeps the dialog it was created for. Any
 * of these views may be null if the layout lacks its id, which is why the definition adapter
 * checks each one for null before use.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.game.broadcast.speeddetector.GamePreparationDefinitionDialog;
import com.ss.android.ugc.tiktok.lite.R;

public final class GamePreparationDefinitionViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout container;
    public final GamePreparationDefinitionDialog dialog;
    public final ScalableTextView radioButton;
    public final ScalableTextView2 subtitle;
    public final ScalableTextView2 suggestedTag;
    public final ScalableTextView2 title;

    public GamePreparationDefinitionViewHolder(GamePreparationDefinitionDialog gamePreparationDefinitionDialog, View view) {
        super(view);
        this.dialog = gamePreparationDefinitionDialog;
        this.container = (ConstraintLayout) view.findViewById(R.id.dk3);
        this.title = (ScalableTextView2) view.findViewById(R.id.ypw);
        this.subtitle = (ScalableTextView2) view.findViewById(R.id.ypv);
        this.suggestedTag = (ScalableTextView2) view.findViewById(R.id.ypx);
        this.radioButton = (ScalableTextView) view.findViewById(R.id.s0a);
    }
}
