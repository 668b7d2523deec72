/*
 * Runnable that redraws a CountdownScene for one moment of a timed recording. It turns elapsed
 * time into a distance across the wave view's movable width, sets the left and seconds labels from
 * volume ratios at that distance, and then places the time label. Exceptions that ExceptionFilter
 * marks as ignorable are swallowed, and all others propagate.
 */
package app.ui;

import android.widget.TextView;

public final class CountdownTranslateTask implements Runnable {
        public final CountdownScene scene;
        public final long currentTime;
        public final long startTime;
        public final long duration;

        @Override
        public final void run() {
            TraceLogger.begin("CountdownScene@5c50.translateViews$1");

            try {
                this.translateViews();
            } catch (Throwable e) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e;
                }
            }

            TraceLogger.end("CountdownScene@5c50.translateViews$1");
        }

        public final void translateViews() {
            // Elapsed time is scaled to the movable width and clamped at 0; for example, 1500 ms
            // of a 3000 ms duration over a 600 px movable width gives 300.
            float newWidth = Math.max(0.0F, (currentTime - startTime) * 1.0F * scene.volumeTapsView.getMovableWidth() / duration);
            ViewUtils5.setTextFloat(scene.calcVolumeRatio(newWidth), scene.leftLabel);
            ViewUtils5.setTextFloat(scene.calcVolumeRatio(scene.volumeTapsView.getMeasuredWidth() - newWidth), scene.secondsText);
            // Once the full duration has passed, the time label is pinned to the far edge and the
            // per-tick positioning below is skipped.
            if (currentTime - startTime >= duration) {
                if (!scene.isCounting) {
                    // Integer division drops the remainder, so 15999 ms shows as 15s.
                    scene.timeLabel.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.duration / 1000).append('s')));
                }
                TextView textView = scene.timeLabel;
                float translation;
                if (RtlUtils7.isRtl(SceneContextKt.getSceneContext(scene))) {
                    translation = -(float) (scene.volumeTapsView.getMeasuredWidth() - scene.leftLabel.getMeasuredWidth());
                } else {
                    translation = scene.volumeTapsView.getMeasuredWidth() - scene.leftLabel.getMeasuredWidth();
                }

                ViewUtils5.setTranslationX(translation, textView);
                return;
            }

            // Shows elapsed seconds to one decimal by rounding a count of tenths; for example,
            // 2345 ms becomes 23.45 tenths before rounding.
            scene.timeLabel.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append(String.valueOf(DimensionUtils2.round((currentTime - startTime) / 1000.0F * 10) / 10.0F)).append('s')));
            TextView timeLabel = scene.timeLabel;
            float newPosition;

            // Near either edge the label is moved proportionally so it stays inside the wave view.
            if (RtlUtils7.isRtl(SceneContextKt.getSceneContext(scene))) {
                // Half the label width uses integer division, so an 81 px label counts as 40.
                if (newWidth - timeLabel.getMeasuredWidth() / 2 < 0.0F
                        || scene.volumeTapsView.getMeasuredWidth() - newWidth < timeLabel.getMeasuredWidth() / 2) {
                    // In both directions, this branch scales the free space, which is the view
                    // width minus the label width, by progress, so the label runs from the start
                    // edge at 0 to the end edge at the full movable width.
                    newPosition = -newWidth / scene.volumeTapsView.getMovableWidth()
                            * (scene.volumeTapsView.getMeasuredWidth() - timeLabel.getMeasuredWidth());
                } else {
                    // Otherwise the label is centred on the progress point, mirrored for
                    // right-to-left layouts.
                    newPosition = -newWidth + timeLabel.getMeasuredWidth() / 2;
                }
            } else {
                if (newWidth - timeLabel.getMeasuredWidth() / 2 < 0.0F
                        || scene.volumeTapsView.getMeasuredWidth() - newWidth < timeLabel.getMeasuredWidth() / 2) {
                    newPosition = (scene.volumeTapsView.getMeasuredWidth() - timeLabel.getMeasuredWidth())
                            * (newWidth / scene.volumeTapsView.getMovableWidth());
                } else {
                    newPosition = newWidth - timeLabel.getMeasuredWidth() / 2;
                }
            }

            ViewUtils5.setTranslationX(newPosition, timeLabel);
        }

        public CountdownTranslateTask(CountdownScene scene, long currentTime, long startTime, long duration) {
            this.scene = scene;
            this.currentTime = currentTime;
            this.startTime = startTime;
            this.duration = duration;
        }
    }
