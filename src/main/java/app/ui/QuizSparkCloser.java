/*
 * initSpark closes the host that LJJIJIL returns when context and host are non-null, and always
 * logs under the EOYQuiz tag.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

public final class QuizSparkCloser extends SparkViewHost2 {
    @Override
    public void initSpark(SparkContext sc) {
        if (sc != null) {
            SparkHost g = sc.LJJIJIL();
            if (g != null) g.close();
        }
        Logger20.info("EOYQuiz", "spark container closed by icon");
    }
}
